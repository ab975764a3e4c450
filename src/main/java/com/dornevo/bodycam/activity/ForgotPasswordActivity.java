/*
 * Runs a two-step password reset against the server. The reset button checks the typed e-mail and
 * calls sendEmail, which posts the app ID and address to forgetPassword; a 200 reply with status
 * true hides the first layout, shows the second and clears the PIN. The submit button then checks
 * the PIN and both password fields and calls passwordReset, which posts the app ID, the stored
 * e-mail, the OTP and the new password, and a success reply offers a dialog that opens
 * LoginActivity. The MailStr field links the two steps, and the non-cancelable spinner mDialog is
 * shown before each request and dismissed in its callbacks.
 */
package com.dornevo.bodycam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.chaos.view.PinView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.SaveRadiusModelclass;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
    Button submitBtn, ResendOTP, resetBtn;
    PinView firstPinView;
    EditText passwordEt, password2Et, emailEt;
    /**
     * Only the reset handler assigns this, with the trimmed field text from the latest reset tap.
     * Resend and passwordReset both read it.
     */
    String MailStr;
    SimpleArcDialog mDialog;
    /**
     * sendEmail switches between these two on success: linear_layout1 is hidden and linear_layout2
     * is shown.
     */
    LinearLayout linear_layout1, linear_layout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default night mode is app-wide, so this keeps every AppCompat screen in light mode,
        // not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_forgot_password);

        View myTool = findViewById(R.id.myTool);
        ImageView backBtn = myTool.findViewById(R.id.ivBack);
        TextView title = myTool.findViewById(R.id.title);
        title.setText("Forgot Password");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linear_layout1 = (LinearLayout) findViewById(R.id.linear_layout1);
        linear_layout2 = (LinearLayout) findViewById(R.id.linear_layout2);


        emailEt = (EditText) findViewById(R.id.emailEt);
        resetBtn = (Button) findViewById(R.id.resetBtn);
        firstPinView = (PinView) findViewById(R.id.firstPinView);
        passwordEt = (EditText) findViewById(R.id.passwordEt);
        password2Et = (EditText) findViewById(R.id.password2Et);

        submitBtn = (Button) findViewById(R.id.submitBtn);
        ResendOTP = (Button) findViewById(R.id.ResendOTP);

        mDialog = new SimpleArcDialog(this);

        ArcConfiguration configuration = new ArcConfiguration(this);

        mDialog.setConfiguration(configuration);
        // The user cannot close the spinner by tapping or by back. Only the dismiss() calls in the
        // callbacks remove it, which blocks repeat taps while a request runs.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pinvalue = firstPinView.getText().toString();

                String npass = passwordEt.getText().toString();
                String cnpass = password2Et.getText().toString();

                // The PIN is only tested for emptiness, and no password error appears until it is
                // filled.
                if (pinvalue.equals("")) {
                    Toast.makeText(ForgotPasswordActivity.this, "Please Enter pin", Toast.LENGTH_SHORT).show();
                } else {
                    if (npass.equals("")) {
                        passwordEt.setError("Enter Password");
                    } else if (npass.length() < 6) {
                        passwordEt.setError("Password Length should be greater Then 6 Digit");
                    } else if (cnpass.length() < 6) {
                        password2Et.setError("Password Length should be greater Then 6 Digit");
                    } else if (cnpass.equals("")) {
                        password2Et.setError("Enter Password");
                    } else if (!cnpass.equals(npass)) {
                        Toast.makeText(ForgotPasswordActivity.this, "both Passwords Should be Same", Toast.LENGTH_SHORT).show();
                    } else {
                        // The PIN is sent as typed, and the e-mail comes from MailStr, not from
                        // the field on screen.
                        passwordReset(pinvalue, npass);
                    }
                }
            }
        });

        ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is not read again from emailEt here; a change typed after the last
                // reset tap is not used.
                sendEmail(MailStr);
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is stored before validation, so MailStr holds this text even when
                // the checks below reject it.
                MailStr = emailEt.getText().toString().trim();
                if (MailStr.equals("")) {
                    emailEt.setError("Enter Email Address");
                } else if (!isValidEmail(MailStr)) {
                    emailEt.setError("Enter Valid Email Address");
                } else {
                    sendEmail(MailStr);
                }
            }
        });
    }

    private void passwordReset(String otp, String password2) {
        String randomId = UUID.randomUUID().toString();
        NovoTraxApplication novoTraxApplication = (NovoTraxApplication) getApplication();
        // Concatenating with "" turns whatever getAppId returns into the string sent as app_ID.
        String appId = "" + novoTraxApplication.getAppId();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_ID", appId);
        jsonObject.addProperty("email", MailStr);
        jsonObject.addProperty("passwordResetOTP", otp);
        jsonObject.addProperty("newCredential", password2);

        // The request body holds the OTP and the new password, so only the e-mail is logged
        Log.d("TAG", "passwordReset: " + MailStr);
        // Shown before enqueue. Both callbacks close it, so it never stays up after a reply or a
        // network failure.
        mDialog.show();
        Call<SaveRadiusModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .passwordReset(jsonObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {

                SaveRadiusModelclass s = response.body();

                Log.d("TAG", "onResponse: s status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());

                // The spinner closes for every reply code, before the code is checked.
                mDialog.dismiss();
                // Only a 200 reply gives feedback; any other code closes the spinner and shows
                // nothing.
                if (response.code() == 200) {
                    // The server's status flag picks between the success and error dialogs, and
                    // both show the server's message as their text.
                    if (s.status) {
                        new AlertDialog.Builder(ForgotPasswordActivity.this)
                                .setTitle("Password Updated")
                                .setMessage(s.message)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent =  new Intent(getApplicationContext(), LoginActivity.class);
                                        // With CLEAR_TOP, if a LoginActivity is already in the
                                        // back stack, the activities above it are removed and the
                                        // user lands there.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                    } else {
                        new AlertDialog.Builder(ForgotPasswordActivity.this)
                                .setTitle("Error")
                                .setMessage(s.message)
                                .setPositiveButton(android.R.string.yes, (dialog1, which) -> {
                                    dialog1.dismiss();
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                mDialog.dismiss();
                Toast.makeText(ForgotPasswordActivity.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendEmail(String MailStr) {
        String randomId = UUID.randomUUID().toString();
        NovoTraxApplication novoTraxApplication = (NovoTraxApplication) getApplication();
        String appId = "" + novoTraxApplication.getAppId();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_ID", appId);
        jsonObject.addProperty("email", MailStr);
        Log.d("TAG", "sendEmail: "+jsonObject.toString());
        mDialog.show();
        Call<SaveRadiusModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).forgetPassword(jsonObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {

                SaveRadiusModelclass s = response.body();

                Log.d("TAG", "onResponse: s status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());

                // A 200 reply always shows the server message as a toast. Only status true
                // switches to the PIN layout.
                if (response.code() == 200) {
                   if (response.body().status){
                       linear_layout1.setVisibility(View.GONE);
                       linear_layout2.setVisibility(View.VISIBLE);
                       // The PIN is cleared each time a code is sent, including on resend, so a
                       // stale PIN is not submitted with the new code.
                       firstPinView.setText("");
                   }
                    Toast.makeText(ForgotPasswordActivity.this, ""+s.message, Toast.LENGTH_SHORT).show();
                }

                // Here the spinner is dismissed after the reply is handled, for every reply code.
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                mDialog.dismiss();
                Toast.makeText(ForgotPasswordActivity.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so those return false before the matcher
     * runs. matches() needs the whole string to fit Patterns.EMAIL_ADDRESS.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
