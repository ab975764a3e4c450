/*
 * Shows and edits the user's profile: first and last name, a read-only email, mobile number and
 * picture. Values stored in default preferences show at once and are replaced by decrypted server
 * values when a connection exists. A picked picture is downsampled, shown in a second layout,
 * cropped to a centre square of at most 512 px and saved as a cache JPEG. Saving posts the text
 * fields, stores them on success, then uploads the picture if one was cropped. The screen closes
 * only after every step succeeds, and the update button stays disabled while requests run.
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.databinding.ActivityProfileBinding;
import com.dornevo.bodycam.helper.AESCrypt;
import com.dornevo.bodycam.helper.ResponseHandler;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetUserInfoModelclass;
import com.dornevo.bodycam.retrofit.PostUserImageModelclass;
import com.dornevo.bodycam.retrofit.PostUserInfoModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Request code that lets onActivityResult recognise the image picker result.
     */
    private static final int PICK_IMAGE = 502;
    private ActivityProfileBinding binding;
    /**
     * Stays null if construction throws; plain then returns values unchanged.
     */
    private AESCrypt aesCrypt;
    private ApiInterface apiInterface;
    /**
     * Decoded image waiting in the crop layout; it is cleared on crop or cancel.
     */
    private Bitmap picked;
    /**
     * Cropped JPEG in the cache that save uploads; null until a crop succeeds.
     */
    private File newImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            aesCrypt = new AESCrypt("YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);

        binding.mainlayout2.setVisibility(View.GONE);
        // The email can't be edited but is still validated and sent on save.
        binding.emailid.setEnabled(false);
        // Stored values show immediately, before or without any network response.
        showStored();

        binding.changeProfileImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select picture"), PICK_IMAGE);
        });
        binding.cropDone.setOnClickListener(v -> cropPicked());
        // Cancel leaves the crop layout and discards the picked image when that layout is showing;
        // otherwise it closes the screen.
        binding.cancelButton.setOnClickListener(v -> {
            if (binding.mainlayout2.getVisibility() == View.VISIBLE) {
                picked = null;
                binding.mainlayout2.setVisibility(View.GONE);
                binding.mainLayout.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        });
        binding.updateBtn.setOnClickListener(v -> save());

        // Without a connection the screen shows stored values only.
        if (InternetConnection.checkConnection(this)) {
            loadProfile();
        }
    }

    /**
     * Missing keys read as an empty string, so callers never see null.
     */
    private String pref(String key) {
        return PowerPreference.getDefaultFile().getString(key, "");
    }

    private void showStored() {
        binding.firstNameEt.setText(pref("userfname"));
        binding.lastNameEt.setText(pref("userlname"));
        binding.emailid.setText(pref("useremail"));
        binding.mobileNumberEt.setText(pref("usermobile"));
        // A freshly cropped picture is not replaced by the stored URL when showStored runs again
        // after loadProfile.
        if (newImage == null && !TextUtils.isEmpty(pref("userimage"))) {
            Picasso.get().load(pref("userimage")).placeholder(R.drawable.user_image).into(binding.userImage);
        }
    }

    /**
     * Server fields are decrypted with aesCrypt. A null becomes empty, and any failure, including
     * aesCrypt being null, returns the value as received.
     */
    private String plain(String value) {
        if (value == null) {
            return "";
        }
        try {
            return aesCrypt.decrypt(value);
        } catch (Exception e) {
            return value;
        }
    }

    private void loadProfile() {
        apiInterface.getUserInfo(pref("token")).enqueue(new Callback<GetUserInfoModelclass>() {
            @Override
            public void onResponse(Call<GetUserInfoModelclass> call, Response<GetUserInfoModelclass> response) {
                // handleResp decides whether the response can be used; when it can't, the stored
                // values stay on screen.
                if (!ResponseHandler.handleResp(response.code(), response.isSuccessful(), getApplicationContext())) {
                    return;
                }
                GetUserInfoModelclass body = response.body();
                if (body == null || body.getRecord() == null) {
                    return;
                }
                GetUserInfoModelclass.Record record = body.getRecord();
                PowerPreference.getDefaultFile().putString("userfname", plain(record.getFirstName()));
                PowerPreference.getDefaultFile().putString("userlname", plain(record.getLastName()));
                PowerPreference.getDefaultFile().putString("useremail", plain(record.getEmail()));
                PowerPreference.getDefaultFile().putString("usermobile", plain(record.getMobile()));
                // An empty photo URL keeps the previously stored one instead of clearing it.
                if (!TextUtils.isEmpty(record.getProfilePhotoURL())) {
                    PowerPreference.getDefaultFile().putString("userimage", record.getProfilePhotoURL());
                }
                showStored();
            }

            // Errors are silent here, and the stored values remain on screen.
            @Override
            public void onFailure(Call<GetUserInfoModelclass> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // decode downsamples large images; null means the URI couldn't be read or decoded.
        picked = decode(data.getData());
        if (picked == null) {
            Toast.makeText(this, "Couldn't read the image", Toast.LENGTH_SHORT).show();
            return;
        }
        View cropper = binding.profileImage;
        // The picked bitmap is shown only if the crop view is an ImageView.
        if (cropper instanceof ImageView) {
            ((ImageView) cropper).setImageBitmap(picked);
        }
        binding.mainLayout.setVisibility(View.GONE);
        binding.mainlayout2.setVisibility(View.VISIBLE);
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels, so the sample
            // size can be chosen before the real decode.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while the next halving still leaves the longest side at
            // least 1024 px. For 4000 x 3000, 4000 / 2 = 2000 makes the size 2, then 4000 / 4 =
            // 1000 stops, so about 2000 x 1500 is decoded. If the bounds pass failed, -1 / 2 is 0
            // and sampling stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1024) {
                options.inSampleSize *= 2;
            }
            // The stream is reopened because the bounds pass already consumed the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void cropPicked() {
        if (picked != null) {
            // Takes the centre square. For 2000 x 1500 the side is 1500, offset 250 from the left
            // and 0 from the top.
            int side = Math.min(picked.getWidth(), picked.getHeight());
            Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side);
            // Scaled to 512 px square, or left at its size when smaller: 1500 becomes 512, and 300
            // stays 300.
            Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(side, 512), Math.min(side, 512), true);
            File file = new File(getCacheDir(), "profile_image.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // newImage is set only when opening and writing the file did not throw, so a
                // failed save keeps any earlier crop.
                newImage = file;
                binding.userImage.setImageBitmap(scaled);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Couldn't save the image", Toast.LENGTH_SHORT).show();
            }
            // Cleared whether or not the save worked, so pressing Done later without a new pick
            // only switches layouts.
            picked = null;
        }
        binding.mainlayout2.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
    }

    private RequestBody text(String value) {
        // Callers pass only non-null trimmed strings.
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    private void save() {
        String first = binding.firstNameEt.getText().toString().trim();
        String last = binding.lastNameEt.getText().toString().trim();
        String email = binding.emailid.getText().toString().trim();
        String mobile = binding.mobileNumberEt.getText().toString().trim();
        // Checks run in order and only the first problem is flagged. Mobile may be empty, but if
        // given it must match the phone pattern.
        if (TextUtils.isEmpty(first)) {
            binding.firstNameEt.setError("Please enter first name");
        } else if (TextUtils.isEmpty(last)) {
            binding.lastNameEt.setError("Please enter last name");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailid.setError("Please enter a valid email");
        } else if (!TextUtils.isEmpty(mobile) && !Patterns.PHONE.matcher(mobile).matches()) {
            binding.mobileNumberEt.setError("Please enter a valid mobile number");
        } else if (!InternetConnection.checkConnection(this)) {
            new Utils().dialogInternetConnection(this);
        } else {
            // The button stays disabled until every request finishes, and each failure path
            // re-enables it.
            binding.updateBtn.setEnabled(false);
            // The image argument is null here; the picture is sent separately in uploadImage after
            // the text update succeeds.
            apiInterface.postUserInfo(pref("token"), text(first), text(last), text(email), text(mobile), null)
                    .enqueue(new Callback<PostUserInfoModelclass>() {
                        @Override
                        public void onResponse(Call<PostUserInfoModelclass> call, Response<PostUserInfoModelclass> response) {
                            if (!ResponseHandler.handleResp(response.code(), response.isSuccessful(), getApplicationContext())) {
                                binding.updateBtn.setEnabled(true);
                                return;
                            }
                            PostUserInfoModelclass body = response.body();
                            if (body == null || !Boolean.TRUE.equals(body.status)) {
                                binding.updateBtn.setEnabled(true);
                                Toast.makeText(ProfileActivity.this, body != null && body.message != null ? body.message
                                        : "Profile not updated", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Values are stored only after the server confirms, so the cached
                            // profile matches what was accepted.
                            PowerPreference.getDefaultFile().putString("userfname", first);
                            PowerPreference.getDefaultFile().putString("userlname", last);
                            PowerPreference.getDefaultFile().putString("useremail", email);
                            PowerPreference.getDefaultFile().putString("usermobile", mobile);
                            // The server's message is carried through the picture upload so the
                            // final toast can show it.
                            if (newImage != null) {
                                uploadImage(body.message);
                            } else {
                                done(body.message);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostUserInfoModelclass> call, Throwable t) {
                            binding.updateBtn.setEnabled(true);
                            Toast.makeText(ProfileActivity.this, "Couldn't reach the server", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void uploadImage(String message) {
        // Sends the cropped JPEG as the file form part.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", newImage.getName(),
                RequestBody.create(newImage, MediaType.parse("image/jpeg")));
        apiInterface.postUserProfileImage(pref("token"), part).enqueue(new Callback<PostUserImageModelclass>() {
            @Override
            public void onResponse(Call<PostUserImageModelclass> call, Response<PostUserImageModelclass> response) {
                PostUserImageModelclass body = response.body();
                // Success needs an HTTP success, a body and a true status. The text changes are
                // already stored even when this step fails.
                if (response.isSuccessful() && body != null && body.status) {
                    // filePath is stored only when it is a non-empty String; otherwise the old
                    // picture URL stays.
                    if (body.filePath instanceof String && !((String) body.filePath).isEmpty()) {
                        PowerPreference.getDefaultFile().putString("userimage", (String) body.filePath);
                    }
                    done(message);
                } else {
                    binding.updateBtn.setEnabled(true);
                    Toast.makeText(ProfileActivity.this, body != null && body.message != null ? body.message
                            : "Picture not updated", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PostUserImageModelclass> call, Throwable t) {
                binding.updateBtn.setEnabled(true);
                Toast.makeText(ProfileActivity.this, "Couldn't upload the picture", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void done(String message) {
        // An empty server message falls back to a generic confirmation, and the screen then
        // closes.
        Toast.makeText(this, TextUtils.isEmpty(message) ? "Profile updated" : message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
