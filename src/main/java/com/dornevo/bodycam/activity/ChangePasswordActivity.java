/*
 * Lets the user change their account password by checking three input fields and sending the old
 * and new password to the server with the stored token. onCreate wires the views and gives each
 * field a watcher that clears its error as soon as the user types. The update button runs a chain
 * of checks in which the first failing rule puts its message on one field and stops. When every
 * check passes and a connection is available, updatePasswordApi shows a blocking loader and sends
 * the request, and both callbacks dismiss that loader. onStart attaches the floating call-me and
 * watch-me overlays to the root container each time the screen becomes visible.
 */
package com.dornevo.bodycam.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.SaveRadiusModelclass;
import com.preference.PowerPreference;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    EditText oldPassEt, newPassEt, repeatPassEt;
    Button updateBtn,cancel_button;
    TextInputLayout textInputNew, textInputOne, textInputReset;
    private DrawFloatingCommon drawFloatingCommon;
    private ConstraintLayout container;
    SimpleArcDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppCompat applies this night-mode setting to the whole app, so the light theme holds for
        // every activity and not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_change_password);
        Toolbar tool = findViewById(R.id.myTool);
        setSupportActionBar(tool);
        // requireNonNull throws if no action bar exists; the setSupportActionBar call just above
        // provides one from the toolbar, so this line depends on that order.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);

        updateBtn = findViewById(R.id.updateBtn);
        oldPassEt = findViewById(R.id.oldPassEt);
        newPassEt = findViewById(R.id.newPassEt);
        repeatPassEt = findViewById(R.id.repeatPassEt);
        cancel_button = findViewById(R.id.cancel_button);
        textInputNew = findViewById(R.id.textInputNew);
        textInputOne= findViewById(R.id.textInputOne);
        textInputReset  = findViewById(R.id.textInputReset);
        container = findViewById(R.id.container);

        // Turning off long-click stops the long-press text menu, so copy and paste are not offered
        // on the three password fields.
        oldPassEt.setLongClickable(false);
        newPassEt.setLongClickable(false);
        repeatPassEt.setLongClickable(false);

        // Each of the three watchers clears only its own layout's error, so a message set by the
        // update button disappears as soon as that field is edited.
        oldPassEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputOne.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        newPassEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputNew.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        repeatPassEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputReset.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        // The loader cannot be closed by an outside touch or the back key, so it stays on screen
        // until one of the request callbacks dismisses it.
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        cancel_button.setOnClickListener(v -> onBackPressed());

        updateBtn.setOnClickListener(v -> {
            // Values are trimmed, so a field holding only spaces counts as empty. Example: new
            // "abc12" and repeat "abc12" both pass the empty checks but stop at the length check,
            // because "abc12" has length 5, which is less than 6.
            String oldPassString = oldPassEt.getText().toString().trim();
            String newPassString = newPassEt.getText().toString().trim();
            String repeatPassString = repeatPassEt.getText().toString().trim();

            if (oldPassString.equals("")) {
                textInputOne.setError("Please Enter Old Password");
            } else if (newPassString.equals("")) {
                textInputNew.setError("Please Enter New Password");

            } else if (repeatPassString.equals("")) {
                textInputReset.setError("Please Enter Repeat Password");
            } else if (newPassString.length() < 6) {
                textInputNew.setError("Password length should be greater then 6 digit");
            } else if (repeatPassString.length() < 6) {
                textInputReset.setError("Password length should be greater then 6 digit");
            }else if (oldPassString.equals(newPassString)) {
                textInputNew.setError("Current Password and New Password should not be same.");
            } else if (!newPassString.equals(repeatPassString)) {
                textInputReset.setError("New Passwords Do not Match");
            } else if (!InternetConnection.checkConnection(ChangePasswordActivity.this)) {
                new Utils().dialogInternetConnection(ChangePasswordActivity.this);
            } else {
                updatePasswordApi(oldPassString,newPassString);
            }

        });

    }

    private void updatePasswordApi(String oldPassString, String newPassString) {
        // Clears any errors left from earlier failed attempts before the request goes out.
        textInputOne.setErrorEnabled(false);
        textInputNew.setErrorEnabled(false);
        textInputReset.setErrorEnabled(false);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("oldPassword",oldPassString);
        jsonObject.addProperty("newPassword", newPassString);

        mDialog.show();

        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The token is read from the default preference file and passed with the JSON body holding
        // oldPassword and newPassword.
        Call<SaveRadiusModelclass> call = apiInterface.changePassword(PowerPreference.getDefaultFile().
                getString("token"), jsonObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                // Retrofit returns a null body for non-2xx responses, so only the else branch
                // below guards against null. The 200 branch reads status and message directly.
                SaveRadiusModelclass saveRadiusModelclass = response.body();
                mDialog.dismiss();
                // On 200 with status false, an alert shows the server message, and its OK button
                // only closes the dialog. With status true, a toast shows the message and the
                // screen finishes.
                if (response.code() == 200) {
                    if (!saveRadiusModelclass.status) {
                        AlertDialog alertDialog = new AlertDialog.Builder(ChangePasswordActivity.this)
                                .setTitle(saveRadiusModelclass.status ? "Password Updated" : "Password Not Updated" )
                                .setMessage(saveRadiusModelclass.message)
                                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                    dialog.dismiss();
                                    if (saveRadiusModelclass.status)finish();
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }else{
                        Toast.makeText(ChangePasswordActivity.this, ""+saveRadiusModelclass.message, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    // For codes other than 200, the server's message appears if a body parsed;
                    // otherwise a generic notice is shown.
                    if (saveRadiusModelclass!=null)
                        Toast.makeText(ChangePasswordActivity.this, saveRadiusModelclass.message, Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(ChangePasswordActivity.this, "Password Not Updated", Toast.LENGTH_SHORT).show();
                }

            }

            // On a network failure the loader is dismissed and nothing else is shown, so the user
            // stays on the form with their input intact.
            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                mDialog.dismiss();

            }
        });

    }

    /**
     * The first time through, the helper is created and the call-me overlay is shown with true. On
     * later starts it is shown with true only when checkIsInit reports false. When the watch-me
     * block runs, drawFloatingCommon has already been set, so its else branch passes the negation
     * of checkWatchMeIsInit.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(this, container, true);
        } else {
            drawFloatingCommon.showCallMeFloating(this, container,
                    !drawFloatingCommon.checkIsInit());
        }

        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(this, container, true);
        } else {
            drawFloatingCommon.showWatchMeFloating(this, container, !drawFloatingCommon.checkWatchMeIsInit());
        }
    }
}
