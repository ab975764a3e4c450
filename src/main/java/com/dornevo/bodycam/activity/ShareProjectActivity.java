/*
 * Shares one project with a list of email addresses. Each valid address typed in becomes a
 * removable chip, and the show button turns the chips, in group order, into a JSON array that
 * postLogout-style Retrofit code posts with the project id and an optional secure key. The project
 * id, title and time come from the launching intent's "id", "title" and "time" extras. A 200
 * response whose body has a true status closes the screen.
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.DateHelper;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PostProjectModelclass;
import com.preference.PowerPreference;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareProjectActivity extends AppCompatActivity {
    private ChipGroup chipGroup;
    private EditText editTextKeyword;
    private Button buttonAdd;
    private Button buttonShow;
    private EditText passwordEt;
    private Button button_cancel;
    private TextView timeDate;
    private TextView tvTitle;

    private String strTitle = "";
    private String strTime = "";
    SimpleArcDialog mDialog;
    SwitchCompat passwordSwitch;
    /**
     * Value of the "id" extra, sent to the server as projectID.
     */
    String primaryKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share_project);

        passwordEt = findViewById(R.id.passwordEt);
        passwordSwitch = findViewById(R.id.passwordSwitch);

        button_cancel = findViewById(R.id.button_cancel);
        timeDate = findViewById(R.id.timeDate);
        tvTitle = findViewById(R.id.tvTitle);

        mDialog = new SimpleArcDialog(ShareProjectActivity.this);
        mDialog.setConfiguration(new ArcConfiguration(ShareProjectActivity.this));

        Intent intent = getIntent();
        primaryKey = intent.getStringExtra("id");
        strTitle = intent.getStringExtra("title");
        // When the "time" extra is missing the default -1L produces a Date one millisecond before
        // the epoch, and that value is what gets formatted.
        Date date = new Date(getIntent().getLongExtra("time", -1L));

        tvTitle.setText(strTitle);
        timeDate.setText(DateHelper.getReadableDate(date));


        editTextKeyword = findViewById(R.id.editText_keyword);
        chipGroup = findViewById(R.id.chipGroup);
        buttonAdd = findViewById(R.id.button_add);
        buttonShow = findViewById(R.id.button_show);


        // Both branches clear the field, so switching the key off and then on always starts from
        // empty text, and switching it off leaves an empty secureKey.
        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEt.setVisibility(View.VISIBLE);
                    passwordEt.setText("");
                } else {
                    passwordEt.setVisibility(View.GONE);
                    passwordEt.setText("");

                }
            }
        });
        button_cancel.setOnClickListener(view -> finish());
        buttonAdd.setOnClickListener(view -> addNewChip());
        buttonShow.setOnClickListener(view -> showSelections());
    }


    /**
     * The empty check runs first only to give its own message, since isValidEmail also rejects
     * empty text. Duplicates are not checked, so entering the same address twice gives two chips
     * and two entries in the request.
     */
    private void addNewChip() {
        String k = editTextKeyword.getText().toString();
        if (k.isEmpty()) {
            Toast.makeText(this, "Please enter the keyword!", Toast.LENGTH_LONG).show();
            return;
        }
        if (!isValidEmail(k)) {
            Toast.makeText(this, "Please enter valid email id!", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The chip is inflated with attachToRoot false and added explicitly below. If the
            // layout's root is not a Chip, the cast throws, the catch prints it, no chip is added
            // and the typed text stays.
            Chip chip = (Chip) LayoutInflater.from(this)
                    .inflate(R.layout.layout_chip_entry, chipGroup, false);

            chip.setText(k);

            chipGroup.addView(chip);

            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                handleChipCheckChanged((Chip) buttonView, isChecked);
            });

            // The close icon removes the chip from whichever ChipGroup holds it, which also drops
            // that address from the request.
            chip.setOnCloseIconClickListener(view -> handleChipCloseIconClicked((Chip) view));

            editTextKeyword.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * At least one chip is required. Each chip becomes an object with its text as "email" and an
     * empty "personName", and the array order follows the chip order in the group.
     */
    private void showSelections() {

        if (chipGroup.getChildCount() < 1) {
            Toast.makeText(this, "Please enter email", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonArray jsonArray = new JsonArray();

        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("email", chip.getText().toString());
            jsonObject.addProperty("personName", "");

            jsonArray.add(jsonObject);
        }


        shareProjectMethod(primaryKey, jsonArray, passwordEt.getText().toString());
    }

    private void handleChipCheckChanged(Chip chip, boolean checked) {
    }

    private void handleChipCloseIconClicked(Chip chip) {
        ChipGroup parent = (ChipGroup) chip.getParent();
        parent.removeView(chip);
    }

    /**
     * The request body has three keys: "projectID", the "userList" array and "secureKey".
     */
    private void shareProjectMethod(String primaryKey, JsonArray email, String password) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("projectID", primaryKey);
        jsonObject.add("userList", email);
        jsonObject.addProperty("secureKey", password);

        // The secure key is left out of the log
        Log.d("ContentValues", "shareProjectMethod: projectID=" + primaryKey + " userList=" + email);
        ApiInterface apiInterface = ApiClient.getApiClient(ShareProjectActivity.this.getApplicationContext()).create(ApiInterface.class);
        Call<PostProjectModelclass> call = apiInterface.projectShare(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        call.enqueue(new Callback<PostProjectModelclass>() {
            @Override
            public void onResponse(Call<PostProjectModelclass> call, Response<PostProjectModelclass> response) {

                PostProjectModelclass postProjectModelclass = response.body();
                Log.d("TAG", "x- " + new Gson().toJson(response.body()) + "   --code-" + response.code());

                // Only a 200 response with a non-null body and a true status closes the screen.
                // Any other response just hides the spinner and leaves the screen open for another
                // attempt.
                mDialog.hide();
                if (response.code() == 200 && postProjectModelclass != null) {
                    if (postProjectModelclass.getStatus()) {
                        Toast.makeText(ShareProjectActivity.this, "Shared", Toast.LENGTH_SHORT).show();

                        finish();
                    }

                }
            }

            @Override
            public void onFailure(Call<PostProjectModelclass> call, Throwable t) {
                // Failures such as no network keep the screen open so the same chips can be sent
                // again.
                mDialog.hide();
                Toast.makeText(ShareProjectActivity.this, "Unable to share, please try again", Toast.LENGTH_SHORT).show();
            }
        });


    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
