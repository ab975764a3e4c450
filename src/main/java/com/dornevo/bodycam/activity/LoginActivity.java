/*
 * Signs a user in with email and password, stores the returned session data, then hands off to the
 * next screen. onCreate builds the clickable terms and privacy text and validates input when the
 * login button is pressed. loginApi posts the credentials with the application's app id; on
 * success it writes the username, token and emergency-group data to preferences and asks
 * AdSingleTon for the subscription plan, passing this activity as the CallBackLogin.
 * onBothApiDone, the CallBackLogin method, hides the progress dialog and opens IntroActivity or
 * MainActivity. When there is no body or the network fails, the user is offered an email bug
 * report that includes the device name and the SDK name collected in loginApi.
 */
package com.dornevo.bodycam.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.interface_.CallBackLogin;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.LoginModelclass;
import com.preference.PowerPreference;

import java.io.IOException;
import java.lang.reflect.Field;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements CallBackLogin {

    Button loginBtn;
    EditText username, password;
    TextView signuptxt, forgotPassTv;
    TextView tncpp;
    SimpleArcDialog mDialog;
    CheckBox check;
    /**
     * Shared helper fetched in onCreate. It starts both ad loads there and, after a successful
     * login, is asked for the subscription plan with this activity as callback.
     */
    AdSingleTon adSingleTon;
    /**
     * Holds the name of the running SDK version code. It is cleared and rebuilt on each loginApi
     * call and read only by sendEmail.
     */
    StringBuilder builder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.activity_login);
        adSingleTon = AdSingleTon.getInstance(LoginActivity.this);
        adSingleTon.getAdd(LoginActivity.this);
        adSingleTon.getAddlogout(LoginActivity.this);
        // Non-cancelable progress dialog. It stays up from loginApi until a failure path or
        // onBothApiDone hides it.
        mDialog = new SimpleArcDialog(this);
        ArcConfiguration configuration = new ArcConfiguration(this);
        mDialog.setConfiguration(configuration);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        loginBtn = (Button) findViewById(R.id.loginBtn);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        loginBtn = (Button) findViewById(R.id.loginBtn);
        signuptxt = (TextView) findViewById(R.id.signuptxt);
        forgotPassTv = (TextView) findViewById(R.id.forgotPassTv);
        tncpp = (TextView) findViewById(R.id.tncpp);
        check = (CheckBox) findViewById(R.id.check);

        // The span offsets below depend on this exact text, so any change to the sentence means
        // counting them again.
        String str = "By continuing, you agree to our Terms and Conditions and Privacy Policy";
        SpannableString ss = new SpannableString(str);
        // Opens the terms page in WebViewActivity with a title and link taken from string
        // resources; updateDrawState colours the span and underlines it.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.terms_of_service));
                intent.putExtra("link", getString(R.string.term_and_condition_link));
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getApplicationContext().getResources().getColor(R.color.fabButton));
                ds.setUnderlineText(true);
            }
        };

        // Same as the terms span, but opens the privacy policy title and link.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.privacy_policy));
                intent.putExtra("link", getString(R.string.privacy_policy_link));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getApplicationContext().getResources().getColor(R.color.fabButton));
                ds.setUnderlineText(true);
            }
        };


        // "Terms" starts at index 32 and "Terms and Conditions" is 20 characters long, giving 32
        // to 52. "Privacy" starts at 57 and "Privacy Policy" is 14 characters long, giving 57 to
        // 71, which is the end of the string.
        ss.setSpan(clickableSpan, 32, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, 57, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tncpp.setText(ss);
        tncpp.setLinkTextColor(getApplicationContext().getResources().getColor(R.color.fabButton));

        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not receive
        // taps.
        tncpp.setMovementMethod(LinkMovementMethod.getInstance());

        signuptxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SignupActivity.class);
                startActivity(intent);

            }
        });

        forgotPassTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
                startActivity(intent);

            }
        });


        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String actualUsername = username.getText().toString();
                String actualPassword = password.getText().toString();
                // The checks run in order and stop at the first failure, so only one error shows
                // at a time: empty email, badly formed email, empty password, password under 6
                // characters (exactly 6 passes), then the unticked agreement box.
                if (actualUsername.equals("")) {
                    username.setError("Please enter email");
                } else if (!isValidEmail(actualUsername)) {
                    username.setError("Please enter correct email");
                } else if (actualPassword.equals("")) {
                    password.setError("Please enter password");
                } else if (actualPassword.length() < 6) {
                    password.setError("Password length should be greater then 6 digit");
                } else if (!check.isChecked()) {
                    Toast.makeText(LoginActivity.this, "Please click on the check box if you want to proceed", Toast.LENGTH_SHORT).show();
                } else {
                    // The API is called only when a connection is reported; otherwise a connection
                    // dialog is shown and nothing is sent.
                    if (InternetConnection.checkConnection(LoginActivity.this)) {
                        loginApi(actualUsername, actualPassword);
                    } else {
                        Utils utils = new Utils();
                        utils.dialogInternetConnection(LoginActivity.this);
                    }
                }
            }
        });
    }

    private void loginApi(String userName, String userPassword) {



        // The app id comes from the application object and is sent inside the JSON body together
        // with the credentials.
        NovoTraxApplication novoTraxApplication = (NovoTraxApplication) getApplication();
        mDialog.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", userName);
        jsonObject.addProperty("password", userPassword);
        jsonObject.addProperty("novoTraxAppID", novoTraxApplication.getAppId());
        Log.e("TAG", "onResponse: jsonObject- " + userName);

        // Remember the name of the running Android version for bug reports
        builder.setLength(0);
        try {
            // Scans every public field of Build.VERSION_CODES. getInt ignores its object argument
            // for static fields. Each name whose value equals SDK_INT is appended as " : NAME :
            // sdk=N". A field that cannot be read as an int keeps -1, which does not match the
            // running SDK.
            for (final Field field : Build.VERSION_CODES.class.getFields()) {
                final String key = field.getName();
                int value = -1;
                try {
                    value = field.getInt(new Object());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (value == Build.VERSION.SDK_INT){
                    builder.append(" : ").append(key).append (" : ");
                    builder.append("sdk=").append(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getuserLogin(jsonObject).enqueue(new Callback<LoginModelclass>() {
            @Override
            public void onResponse(Call<LoginModelclass> call, Response<LoginModelclass> response) {
                LoginModelclass LoginModelclass1 = response.body();
                Log.e("TAG", "onResponse: LoginModelclass status- " + (LoginModelclass1 != null ? LoginModelclass1.getStatus() : null));
                Log.e("TAG", "onResponse:  code- " + response.code());
                if (LoginModelclass1 != null) {
                    // On success the session token is read from the message field. Login is
                    // flagged in two places, the default preference file and the separate login
                    // file.
                    if (response.body().getStatus()) {
                        Log.e("emergencyGroupId", "" + LoginModelclass1.getRecord().getGroupID());
                        PowerPreference.getDefaultFile().putString("username", userName);
                        PowerPreference.getDefaultFile().putBoolean(Variables.emergencyadded, LoginModelclass1.getRecord().getGroupStatus());
                        PowerPreference.getDefaultFile().putInt(Variables.emergencyGroupId, LoginModelclass1.getRecord().getGroupID());
                        PowerPreference.getDefaultFile().putString("token", LoginModelclass1.getMessage());
                        PowerPreference.getFileByName(Constants.loginPrefFile).putBoolean(Constants.islogin, true);
                        Log.d("/*TAG*/", "onResponse: token received");
                        PowerPreference.getDefaultFile().putBoolean("islogin", true);

                        // This activity is passed as the CallBackLogin. The progress dialog is not
                        // hidden on this path, so it stays up until onBothApiDone runs.
                        adSingleTon.getSubscriptionPlan(getApplicationContext(), LoginActivity.this);

                        // Turns on the SOS and active-live flags for the signed-in session.
                        PowerPreference.getDefaultFile().setBoolean(Variables.showSOS, true);
                        PowerPreference.getDefaultFile().setBoolean(Variables.showActiveLive, true);


                        // A stored push token is sent to the server right away; when the stored
                        // value is empty, CommonUtilities is asked to obtain one.
                        if (!PowerPreference.getDefaultFile().getString(Constants.TOKEN).equals("")) {
                            NovoTraxApplication novoTraxApplication = (NovoTraxApplication) getApplication();
                            novoTraxApplication.sendfcmToken(PowerPreference.getDefaultFile().getString(Constants.TOKEN));
                        } else {
                            CommonUtilities commonUtilities = new CommonUtilities();
                            commonUtilities.getNotificationToken(LoginActivity.this);
                        }

                    } else {
                        // The server answered with a false status, so its message is shown in a
                        // dialog and the user stays on this screen.
                        mDialog.hide();
                        new AlertDialog.Builder(LoginActivity.this)
                                .setTitle("Login Failed")
                                .setMessage(response.body().getMessage())
                                // Specifying a listener allows you to take an action before dismissing the dialog.
                                // The dialog is automatically dismissed when a dialog button is clicked.
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                    }
                } else {
                    // There is no body, so the HTTP code and the error body text, when it can be
                    // read, become the report text, such as "code 500 : " followed by that text or
                    // "null".
                    mDialog.hide();
                    String errorText = null;
                    try {
                        if (response.errorBody() != null) errorText = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    reportIssueByEmail("code " + response.code() + " : " + errorText, "File LBC login bug");
                    Toast.makeText(getApplicationContext(), "Could not communicate with your server please try again later", Toast.LENGTH_LONG).show();


                }
            }

            @Override
            public void onFailure(Call<LoginModelclass> call, Throwable t) {
                // The request never completed, so the throwable's message becomes the report text;
                // a null message becomes the string "null" through the concatenation.
                mDialog.hide();
                reportIssueByEmail((t.getMessage()) + "", "File LBC login bug");
                Toast.makeText(getApplicationContext(), "Could not communicate with your server please try again later", Toast.LENGTH_LONG).show();
                mDialog.hide();

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        NovoTraxApplication novoTraxApplication = (NovoTraxApplication) getApplication();

        novoTraxApplication.getCountryCode();


    }

    private void reportIssueByEmail(String issue, String subject) {
        // Non-cancelable confirm dialog. Report passes the text and subject on to sendEmail;
        // Cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Login Failed")
                .setMessage("Fail to login your account this time due to some issue. Do you want to report the bug ?")
                .setCancelable(false)
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("Report", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sendEmail(issue, subject);
                    }
                })
                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void sendEmail(String issue, String subject) {

        String[] TO = {"bugreports@mail.example"};

        // Builds a plain-text send intent with a fixed recipient, the given subject and a body
        // made of the issue, the device name and the SDK text in builder.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, issue + " \n Mobile Name  " + getDeviceName() + " \n   "+builder.toString());

        try {
            // A chooser lets the user pick a mail app, and this activity finishes once it opens.
            // If no app can handle the intent, a toast is shown and the screen stays.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already starts with it: maker "foo" with model
        // "foo 7" gives "Foo 7", while model "Z2" gives "Foo Z2".
        if (model.startsWith(manufacturer)) {
            return capitalize(model) ;
        } else {
            return capitalize(manufacturer) + " " + model ;
        }
    }


    // Upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        // Null or empty input is returned unchanged. The flag stays set across characters that are
        // neither letters nor whitespace, so the first letter after a space is raised even behind
        // a digit: "9lives x" becomes "9Lives X".
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder result = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                result.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                result.append(c);
            }
        }
        return result.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (mDialog != null)
            mDialog.dismiss();

    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input fails before the pattern is applied; otherwise the whole text must
        // match Android's built-in email pattern.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onBothApiDone(boolean isSuccess) {
        // Hides the progress dialog before either outcome.
        mDialog.hide();
        if (isSuccess) {
            // If the emergency group flag stored at login is false (the default when missing), the
            // user goes to IntroActivity with the group id; otherwise MainActivity opens in a new
            // task. finishAffinity then closes this activity and those below it in the task, so
            // back does not return to login.
            if (!PowerPreference.getDefaultFile().getBoolean(Variables.emergencyadded, false)) {
                Intent intent = new Intent(getApplicationContext(), IntroActivity.class);
                intent.putExtra("id", PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId));
                intent.putExtra("name", "Emergency");
                intent.putExtra("from", "Login");
                startActivity(intent);
            } else {
                startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            finishAffinity();

        } else {
            // On failure the user stays on the login screen and can press the button again.
            Toast.makeText(getApplicationContext(), "Could not communicate with your server please try again later", Toast.LENGTH_LONG).show();
        }

    }
}
