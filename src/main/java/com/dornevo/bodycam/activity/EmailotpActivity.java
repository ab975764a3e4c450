/*
 * Runs the email-code step that finishes a sign-up. The sign-up details arrive as intent extras.
 * Reaching six characters in the code box, or pressing submit with six characters, sends those
 * details with the code through verifyOtp. On success the server's returned token and flags are
 * saved to preferences, a push token is sent or fetched, and IntroActivity opens in place of every
 * screen in the task. Resend asks the server to mail a new code, and loginApi chains into
 * GetMobileDeviceDetailsApi to log in and load device settings before opening MainActivity.
 */
package com.dornevo.bodycam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetMobileDeviceDetailModelclass;
import com.dornevo.bodycam.retrofit.LoginModelclass;
import com.dornevo.bodycam.retrofit.ResponseSendOtp;
import com.dornevo.bodycam.retrofit.ResponseSignUpVerification;
import com.preference.PowerPreference;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One screen instance holds the whole sign-up payload in fields, so the resend and verify
 * callbacks read the same values that onCreate copied from the intent.
 */
public class EmailotpActivity extends AppCompatActivity {

    /**
     * Copied once from the intent in onCreate; any extra the caller left out stays null and is
     * still placed in the verification request.
     */
    String email,referral_code,name,password,gender,nameLast,mobile;
    private EditText edtVerificationCode;
    Button submitBtn,ResendOTP;
    /**
     * Last full text of the code box as stored by the watcher; submit sends this value rather than
     * reading the box again.
     */
    String  otp;
    /**
     * Blocking progress dialog shared by verify and resend; it is shown before each request and
     * hidden in that request's callbacks.
     */
    SimpleArcDialog mDialog;
    /**
     * Kept so verifyOtp can read the app id without casting getApplication() on every call.
     */
    NovoTraxApplication app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces the light theme before the layout inflates, so the screen never renders with
        // night resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_emailotp);


        app = ((NovoTraxApplication) getApplication());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to require non-null here only because setSupportActionBar was called just above
        // with the layout's toolbar.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDialog = new SimpleArcDialog(this);
        ArcConfiguration configuration = new ArcConfiguration(this);
        mDialog.setConfiguration(configuration);
        // The dialog cannot be dismissed by the user, so every callback path must hide it or the
        // screen stays blocked.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        Intent intent = getIntent();

        email = intent.getStringExtra("email");
        referral_code = intent.getStringExtra("referral_code");
        name = intent.getStringExtra("name");
        password = intent.getStringExtra("password");
        gender = intent.getStringExtra("gender");
        nameLast = intent.getStringExtra("nameLast");
        mobile = intent.getStringExtra("mobile");

        submitBtn=findViewById(R.id.submitBtn);
        ResendOTP=findViewById(R.id.ResendOTP);
        edtVerificationCode=findViewById(R.id.edtVerificationCode);

        ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resends to the email passed in by the caller; the user cannot edit the address
                // on this screen.
                SendEmailOtp(email);
            }
        });


        edtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so otp always mirrors the box. Typing the sixth digit, or
                // pasting "123456", fires one request. Deleting a digit and retyping it fires
                // another, because length 6 is reached again.
                otp=editable.toString();
                // Verify automatically once the full 6-digit code is entered
                if (otp.length()==6){
                    verifyOtp(name,password,otp);
                }
            }
        });

        submitBtn.setOnClickListener(view -> {
            // A shorter code is rejected locally with a toast. A full-length code repeats the
            // request with the stored otp, covering a retry after an error dialog.
            if(edtVerificationCode.getText().toString().trim().length()==6){
                verifyOtp(name,password,otp);
            }else{
                Toast.makeText(this, "Please enter verification code", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * name and password arrive as parameters, while email, last name, gender, mobile and referral
     * code come from the fields. Both callers pass the fields, so the body always reflects the
     * intent extras.
     */
    private void verifyOtp(String name, String password, String otp) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_ID", app.getAppId());
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("FirstName", name);
        jsonObject.addProperty("LastName", nameLast);
        jsonObject.addProperty("Gender", gender);
        jsonObject.addProperty("Mobile", mobile);
        jsonObject.addProperty("LoginCredential", password);
        jsonObject.addProperty("VerificationOTP", otp);
        jsonObject.addProperty("referralCode", referral_code);

        mDialog.show();
        // The auth header is whatever "token" currently holds in default preferences. On success
        // that same key is overwritten with the new session token.
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .verification(PowerPreference.getDefaultFile().getString("token"),jsonObject).enqueue(new Callback<ResponseSignUpVerification>() {
            @Override
            public void onResponse(Call<ResponseSignUpVerification> call, Response<ResponseSignUpVerification> response) {

                ResponseSignUpVerification responseSignUpVerification = response.body();
                Log.e("TAG", "onResponse: LoginModelclass status- " + response.code());
                mDialog.hide();
                // A null body, from a non-2xx reply or an unparsable one, takes the same path as
                // status false and shows the invalid-code dialog.
                if (responseSignUpVerification != null && responseSignUpVerification.status) {

                    PowerPreference.getDefaultFile().putString("username", email);
                    PowerPreference.getDefaultFile().putString("firstname", name);
                    PowerPreference.getDefaultFile().putString("referralCode", referral_code);
                    // On success the server returns the session token in its message field, so
                    // message is stored as the token.
                    PowerPreference.getDefaultFile().putString("token", responseSignUpVerification.message);
                    // The logged-in flag is written both to the dedicated login preference file
                    // and as "islogin" in the default file.
                    PowerPreference.getFileByName(Constants.loginPrefFile).putBoolean(Constants.islogin, true);
                    Log.e("TAG", "onResponse: token received");
                    PowerPreference.getDefaultFile().putBoolean("islogin", true);
                    // Group status and id are written only when a record came back; otherwise
                    // whatever values were stored before remain and are read again just below.
                    if (responseSignUpVerification.record != null) {
                        PowerPreference.getDefaultFile().putBoolean(Variables.emergencyadded, responseSignUpVerification.record.getGroupStatus());
                        PowerPreference.getDefaultFile().putInt(Variables.emergencyGroupId, responseSignUpVerification.record.getGroupID());
                    }

                    PowerPreference.getDefaultFile().setBoolean(Variables.showSOS, true);
                    PowerPreference.getDefaultFile().setBoolean(Variables.showActiveLive, true);

                    // If a push token is already cached, it is sent through the application now.
                    // Otherwise CommonUtilities is asked to obtain one.
                    if (!PowerPreference.getDefaultFile().getString(Constants.TOKEN).equals("")) {
                        ((NovoTraxApplication) getApplication()).sendfcmToken(PowerPreference.getDefaultFile().getString(Constants.TOKEN));
                    } else {
                        new CommonUtilities().getNotificationToken(EmailotpActivity.this);
                    }


                    Intent intent = new Intent(getApplicationContext(), IntroActivity.class);
                    intent.putExtra("id", PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId));
                    intent.putExtra("name", "Emergency");
                    intent.putExtra("from", "Login");
                    startActivity(intent);
                    // Clears this screen and the sign-up screens beneath it from the task, so Back
                    // from the intro cannot return to the code entry.
                    finishAffinity();

                }else{
                    new AlertDialog.Builder(EmailotpActivity.this)
                            .setTitle("Error in Verification")
                            .setMessage("The specified verification code is invalid. Specify a valid verification code and try again.")

                            .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSignUpVerification> call, Throwable t) {
                // Reached on network or conversion errors, not on server rejections; the user sees
                // only a connection toast.
                Log.e("TAG", "onResponse: LoginModelclass status- " + t.getMessage());
                mDialog.hide();
                Toast.makeText(EmailotpActivity.this, "Verification failed. Please check your connection and try again.", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Logs in with a username and password body and no auth header, and shows no progress dialog.
     * On success it stores the returned message as the token and passes that token straight to
     * GetMobileDeviceDetailsApi, so the second call does not depend on the preference write.
     */
    private void loginApi(String username, String password) {

        NovoTraxApplication app = ((NovoTraxApplication) getApplication());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", username);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("novoTraxAppID", app.getAppId());

        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getuserLogin(jsonObject).enqueue(new Callback<LoginModelclass>() {
            @Override
            public void onResponse(Call<LoginModelclass> call, Response<LoginModelclass> response) {
                LoginModelclass loginModelclass = response.body();
                Log.d("TAG", "onResponse: LoginModelclass status- " + response.code());
                // status false shows the server's message as a toast. Transport failures in
                // onFailure are ignored, leaving the user on this screen.
                if (loginModelclass.getStatus()) {

                    PowerPreference.getDefaultFile().putString("username", username);
                    PowerPreference.getDefaultFile().putString("token", loginModelclass.getMessage());
                    Log.d("/*TAG*/", "onResponse: token received");
                    PowerPreference.getDefaultFile().putBoolean("islogin", true);
                    GetMobileDeviceDetailsApi(loginModelclass.getMessage());

                } else {
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LoginModelclass> call, Throwable t) {

            }
        });

    }


    /**
     * Uses the token it receives as the request's only argument. Device settings are saved and
     * MainActivity is opened in a fresh task only for HTTP 200; any other code and any failure do
     * nothing.
     */
    private void GetMobileDeviceDetailsApi(String token) {
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getMobileDeviceDetail(token).enqueue(new Callback<GetMobileDeviceDetailModelclass>() {
            @Override
            public void onResponse(Call<GetMobileDeviceDetailModelclass> call, Response<GetMobileDeviceDetailModelclass> response) {

                GetMobileDeviceDetailModelclass getMobileDeviceDetailModelclass = response.body();
                // The body's status is logged before the response code is examined.
                Log.d("TAG", "onResponse: getMobileDeviceDetailModelclass status- " + getMobileDeviceDetailModelclass.status);
                if (response.code() == 200) {
                    PowerPreference.getDefaultFile().putInt("pingTime", getMobileDeviceDetailModelclass.pingTime);
                    PowerPreference.getDefaultFile().putString("calid", getMobileDeviceDetailModelclass.calAmpUserName);
                    PowerPreference.getDefaultFile().putString("calpass", getMobileDeviceDetailModelclass.calAmpPassword);
                    PowerPreference.getDefaultFile().putBoolean("allowSendMsgToDriver", getMobileDeviceDetailModelclass.allowSendMsgToDriver);
                    // NEW_TASK with CLEAR_TASK, followed by finishAffinity, leaves MainActivity as
                    // the only screen.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finishAffinity();
                }

            }

            @Override
            public void onFailure(Call<GetMobileDeviceDetailModelclass> call, Throwable t) {

            }
        });
    }


    /**
     * Requests a new code through the register endpoint. The body carries Constants.AppID, not the
     * id from the application object that verifyOtp uses.
     */
    private void SendEmailOtp(String email) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_ID", Constants.AppID);
        jsonObject.addProperty("email", email);
        mDialog.show();

        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).register(jsonObject).enqueue(new Callback<ResponseSendOtp>() {

            @Override
            public void onResponse(Call<ResponseSendOtp> call, Response<ResponseSendOtp> response) {
                ResponseSendOtp responseSendOTP = response.body();
                Log.d("TAG", "onResponse: s status- " + new Gson().toJson(response.body())+"   --code-"+response.code());
                // Only HTTP 200 shows a result. The body's status chooses the success or failure
                // dialog, and both display the server's message.
                if (response.code() == 200) {
                    if (response.body().status) {

                        new AlertDialog.Builder(EmailotpActivity.this)
                                .setTitle("Resend Successful")
                                .setMessage(responseSendOTP.message)

                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                    } else {
                        new AlertDialog.Builder(EmailotpActivity.this)
                                .setTitle("Resend UnSuccessful")
                                .setMessage(responseSendOTP.message)

                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                    }
                }
                // Runs after either dialog and also when the code is not 200, so the progress
                // dialog is hidden on every response.
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<ResponseSendOtp> call, Throwable t) {
                // On a transport failure the spinner is hidden and nothing else is shown, so the
                // user gets no sign that the resend failed.
                mDialog.hide();
            }
        });

    }
}
