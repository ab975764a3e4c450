/*
 * Lets the user write feedback, optionally attach one screenshot picked from the device, and send
 * it with app, device, location and user details as one multipart request. A picked image is first
 * copied into the app cache, and showScreenshot keeps the screenshot field and the add/remove
 * controls in step. The send button is disabled while a request is in flight and re-enabled in
 * each callback. The screen closes only when the server reports success.
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.bodycam.BuildConfig;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.databinding.ActivityFeedbackBinding;
import com.dornevo.bodycam.helper.ResponseHandler;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.SaveRadiusModelclass;
import com.preference.PowerPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity {

    /**
     * Request code that lets onActivityResult recognise the picker result.
     */
    private static final int PICK_SCREENSHOT = 501;
    private ActivityFeedbackBinding binding;
    /**
     * Cache copy of the attached image, or null when nothing is attached; send reads it.
     */
    private File screenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myTool.title.setText("Feedback");
        binding.myTool.project.setVisibility(View.GONE);
        binding.myTool.ivDownload.setVisibility(View.GONE);
        binding.myTool.ivBack.setOnClickListener(v -> finish());
        binding.cancel.setOnClickListener(v -> finish());
        binding.add.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select screenshot"), PICK_SCREENSHOT);
        });
        binding.cross.setOnClickListener(v -> showScreenshot(null));
        binding.send.setOnClickListener(v -> send());
        // The screen starts with no attachment, so the image and remove button are hidden and the
        // add control is shown.
        showScreenshot(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a content URI are ignored.
        if (requestCode == PICK_SCREENSHOT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showScreenshot(copyToCache(data.getData()));
        }
    }

    private File copyToCache(Uri uri) {
        // The file name is fixed, so each pick overwrites the previous copy and at most one
        // screenshot is kept.
        File file = new File(getCacheDir(), "feedback_screenshot.jpg");
        // The bytes behind the content URI are streamed into a local file in 16 KB chunks so they
        // can be sent as a file part. Both streams close automatically.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, which is treated as no attachment.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Couldn't read the image", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Passing null clears the attachment. The image view and remove button show only with a file,
     * and the add button and hint only without one.
     */
    private void showScreenshot(File file) {
        screenshot = file;
        if (file != null) {
            binding.imageview.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else {
            binding.imageview.setImageDrawable(null);
        }
        binding.imageview.setVisibility(file != null ? View.VISIBLE : View.GONE);
        binding.cross.setVisibility(file != null ? View.VISIBLE : View.GONE);
        binding.add.setVisibility(file != null ? View.GONE : View.VISIBLE);
        binding.screenshotTV.setVisibility(file != null ? View.GONE : View.VISIBLE);
    }

    private RequestBody text(String value) {
        // Null stays null, so optional fields such as coordinates without a fix are passed as
        // absent rather than as empty text.
        return value == null ? null : RequestBody.create(value, MediaType.parse("text/plain"));
    }

    private void send() {
        String desc = binding.desc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            binding.desc.setError("Please enter your feedback");
            return;
        }
        // With no connectivity a dialog is shown and the method stops before any request is built.
        if (!InternetConnection.checkConnection(this)) {
            new Utils().dialogInternetConnection(this);
            return;
        }
        // Location may be null when no fix is known; latitude, longitude and altitude are then all
        // sent as null.
        Location location = NovoTraxApplication.getLocation(this);
        String address = ((NovoTraxApplication) getApplication()).getAddressString();
        // The timestamp is formatted in UTC without a zone suffix, so 14:05:09 UTC is sent ending
        // in T14:05:09.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Trimmed so that a missing last name leaves no trailing space; a first name alone is sent
        // as just that name.
        String userName = (PowerPreference.getDefaultFile().getString("userfname", "") + " "
                + PowerPreference.getDefaultFile().getString("userlname", "")).trim();
        // The screenshot goes as the backFile part with a JPEG media type; with no attachment the
        // part is null.
        MultipartBody.Part file = screenshot == null ? null : MultipartBody.Part.createFormData("backFile",
                screenshot.getName(), RequestBody.create(screenshot, MediaType.parse("image/jpeg")));

        // Blocks repeated taps until one of the callbacks re-enables the button.
        binding.send.setEnabled(false);
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        apiInterface.postFeedBack(PowerPreference.getDefaultFile().getString("token"),
                text(getApplicationInfo().loadLabel(getPackageManager()).toString()),
                text(BuildConfig.VERSION_NAME),
                text("Android"),
                text(Build.VERSION.RELEASE),
                text(Build.MANUFACTURER + " " + Build.MODEL),
                text(desc),
                text(address),
                text(location == null ? null : String.valueOf(location.getLatitude())),
                text(location == null ? null : String.valueOf(location.getLongitude())),
                text(location == null ? null : String.valueOf(location.getAltitude())),
                text(userName),
                text(PowerPreference.getDefaultFile().getString("useremail", "")),
                text(utc.format(new Date())),
                file).enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                binding.send.setEnabled(true);
                // handleResp decides whether the response can be used; when it can't, nothing more
                // is shown here.
                if (!ResponseHandler.handleResp(response.code(), response.isSuccessful(), getApplicationContext())) {
                    return;
                }
                SaveRadiusModelclass body = response.body();
                // Success needs a body whose status is TRUE; a null status counts as failure.
                boolean sent = body != null && Boolean.TRUE.equals(body.status);
                // The server message is used when present; otherwise a local message is chosen by
                // the outcome.
                String message = body != null && !TextUtils.isEmpty(body.message) ? body.message
                        : (sent ? "Thank you for your feedback" : "Couldn't send feedback");
                Toast.makeText(FeedbackActivity.this, message, Toast.LENGTH_SHORT).show();
                // On failure the screen stays open so the text and attachment can be sent again.
                if (sent) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                binding.send.setEnabled(true);
                Toast.makeText(FeedbackActivity.this, "Couldn't reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
