/*
 * Shows the sign-up form, checks a referral code with the server, validates the form and starts
 * email verification. Each tap on the sign-up button re-reads the fields and runs the checks in a
 * fixed order, stopping at the first failure. A non-empty referral code is checked asynchronously,
 * so isValid and signUpAfterCheck are shared between the button handler, the text watcher and the
 * API callback. When a tap arrives while the code is still unconfirmed, the tap waits, and the API
 * callback replays it once the code proves valid. A fully valid form registers the email and opens
 * the OTP screen with every entered value.
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.model.ModelRefferalCode;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.ResponseSendOtp;
import com.preference.PowerPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity {

    TextView logintxt, tncpp;
    EditText name, repassword, password, email, referral_code, etNumber,nameLast;
    ImageView txtCode;
    CheckBox check;
    Button signInBtn;
    /**
     * Holds the text of the last picked spinner item; the first item is a placeholder and is sent
     * as an empty gender.
     */
    String selectedGender = "Select Gender";

    /**
     * Referral state: 0 means no code was entered, 1 means the server accepted the current text,
     * and 2 means the text is unchecked or was rejected.
     */
    int isValid = 0;
    /** Set while a tap on the sign-up button waits for the referral check that it started. */
    boolean signUpAfterCheck;
    String NameStr = "";
    String nameLastt = "";
    String RepeatPassStr = "";
    String PasswordStr = "";
    String EmailStr = "";
    String strMobile = "";
    SimpleArcDialog mDialog;
    NovoTraxApplication app;
    MaterialSpinner spinnerGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);
        app = (NovoTraxApplication) this.getApplication();

        setContentView(R.layout.activity_signup);
        referral_code = findViewById(R.id.referral_code);
        txtCode = findViewById(R.id.txtCode);
        name = findViewById(R.id.name);
        check = findViewById(R.id.check);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        repassword = findViewById(R.id.repassword);
        signInBtn = findViewById(R.id.SignInBtn);
        logintxt = findViewById(R.id.logintxt);
        etNumber = findViewById(R.id.etNumber);
        nameLast = findViewById(R.id.nameLast);
        spinnerGender = findViewById(R.id.spinnerGender);
        tncpp = findViewById(R.id.tncpp);

        mDialog=new SimpleArcDialog(this);
        ArcConfiguration configuration1=new ArcConfiguration(this);
        mDialog.setConfiguration(configuration1);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        spinnerGender.setItems("Select Gender", "Male", "Female", "Other");
        // Stores the item text, not its index, so the placeholder text can end up here; the send
        // step relies on the selected index instead.
        spinnerGender.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> selectedGender = item);
        logintxt.setOnClickListener(view -> {
            finish();
        });

        // Leaving the field starts a check early, so the code is often already confirmed by the
        // time the button is tapped.
        referral_code.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                //code to run when edittext loses focus
                callRefferralApi();
            }
        });
        referral_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit makes the earlier result stale, so the code goes back to "unchecked".
                // Clearing the flag stops an answer to a check started before this edit from
                // continuing the sign-up.
                isValid = 2;
                signUpAfterCheck = false;
                txtCode.setVisibility(View.GONE);
                referral_code.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        signInBtn.setOnClickListener(view -> {
            // An empty code counts as "no code" and never blocks sign-up. A non-empty code starts
            // a fresh check on every tap, even when it is already marked valid.
            if (TextUtils.isEmpty(referral_code.getText().toString())) {
                isValid = 0;
                txtCode.setVisibility(View.GONE);
            } else {
                callRefferralApi();
            }
            // Fields are read on each tap, so a tap replayed from the referral callback sees the
            // current text.
            NameStr = name.getText().toString();
            nameLastt = nameLast.getText().toString();
            RepeatPassStr = repassword.getText().toString();
            PasswordStr = password.getText().toString();
            EmailStr = email.getText().toString();
            strMobile = etNumber.getText().toString();

            // This branch comes before every field check, so a pending or rejected code stops the
            // tap before any field errors are shown.
            if (isValid == 2) {
                // The check started above answers this tap: a valid code goes on with the sign-up,
                // an invalid one is refused then.
                signUpAfterCheck = true;
                return;
            } else if (NameStr.equals("")) {
                name.setError("Please Enter Name");
            } else if (nameLastt.equals("")) {
                nameLast.setError("Please Enter Last Name");
            } else if (EmailStr.equals("")) {
                email.setError("Please Enter Email");
            } else if (!isValidEmail(EmailStr)) {
                email.setError("Please Enter Valid Email");
            }
            else if (strMobile.isEmpty()) {
                etNumber.requestFocus();
                etNumber.setError("Please enter your mobile number.");
            } else if (strMobile.length() < 8) {
                etNumber.requestFocus();
                etNumber.setError("Entered mobile number should be in 8 and 14 digits.");
            } else if (PasswordStr.equals("")) {
                password.setError("Please Enter Password");
            } else if (PasswordStr.length() < 6) {
                password.setError("Password Length Should be greater then 6 Digit");
            } else if (RepeatPassStr.equals("")) {
                repassword.setError("Please Enter Repeat Password");
            } else if (RepeatPassStr.length() < 6) {
                repassword.setError("Password Length Should be greater then 6 Digit");
            } else if (!PasswordStr.equals(RepeatPassStr)) {
                Toast.makeText(this, "Password and Repeat Password Should be Same", Toast.LENGTH_SHORT).show();
            } else if (!check.isChecked()) {
                Toast.makeText(this, "Please click on the check box if you want to proceed", Toast.LENGTH_SHORT).show();
            } else {
               // Index 0 is the "Select Gender" placeholder, so an untouched spinner sends an
               // empty string rather than the placeholder text.
               SendEmailOtp(NameStr,PasswordStr,EmailStr,spinnerGender.getSelectedIndex() == 0 ? "" : selectedGender,strMobile);
            }
        });

        //////////////////////// Terms and Policies Section ////////////////////////////////////
        String termsAndcondition = "By continuing, you agree to our Terms and Conditions and Privacy Policy";
        // The span offsets below index into this exact sentence, so any change to the wording must
        // move them.
        SpannableString spannableString = new SpannableString(termsAndcondition);


        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.terms_of_service));
                intent.putExtra("link",getString(R.string.term_and_condition_link));
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getApplicationContext().getResources().getColor(R.color.fabButton));
                ds.setUnderlineText(true);
            }
        };


        ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.privacy_policy));
                intent.putExtra("link",getString(R.string.privacy_policy_link));
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getApplicationContext().getResources().getColor(R.color.fabButton));
                ds.setUnderlineText(true);
            }
        };


        // In this sentence "Terms" starts at index 32 and "Conditions" ends just before the space
        // at 52, so 32–52 covers "Terms and Conditions". Likewise 57–71 covers "Privacy Policy",
        // which ends the 71-character string.
        spannableString.setSpan(clickableSpan, 32,52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 57,71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tncpp.setText(spannableString);
        tncpp.setLinkTextColor(getApplicationContext().getResources().getColor(R.color.fabButton));
        // Without LinkMovementMethod the clickable spans are drawn but do not receive taps.
        tncpp.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Posts the module ID, a fixed version and payment mode, and the current code text, along with
     * the stored "token" preference. The answer only updates the tick icon, the field error and
     * isValid, except when a tap is waiting on it.
     */
    private void callRefferralApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appModuleID", Constants.AppModuleID);
        jsonObject.addProperty("versionID", 27);
        jsonObject.addProperty("paymentMode", "monthly");
        jsonObject.addProperty("code", referral_code.getText().toString());
        Call<ModelRefferalCode> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).postCode(PowerPreference.getDefaultFile().getString("token"),jsonObject);
        call.enqueue(new Callback<ModelRefferalCode>() {
            @Override
            public void onResponse(Call<ModelRefferalCode> call, Response<ModelRefferalCode> response) {
                // A null body, as Retrofit gives for non-success responses, changes nothing, so
                // the state stays as it was.
                if (response.body() != null) {
                    Log.e("response.body().status", "" + response.body().status);
                    if (response.body().status) {
                        txtCode.setVisibility(View.VISIBLE);
                        isValid = 1;
                        referral_code.setError(null);
                        // The flag is cleared before the replayed click. That click starts yet
                        // another check, but this time the flag is false and isValid is 1, so it
                        // goes straight on to the field checks instead of looping.
                        if (signUpAfterCheck) {
                            signUpAfterCheck = false;
                            signInBtn.performClick();
                        }
                    } else {
                        txtCode.setVisibility(View.GONE);
                        referral_code.setError("InValid");
                        isValid = 2;
                        if (signUpAfterCheck) {
                            signUpAfterCheck = false;
                            Toast.makeText(getApplicationContext(), "Please remove invalid code", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ModelRefferalCode> call, Throwable t) {
                // A failed call only logs. isValid and any waiting tap remain set until the next
                // check answers.
                Log.e("tresttt", t.getMessage() + "");

            }
        });
    }

    /**
     * Sends the app ID and email to the register endpoint, showing a non-cancelable progress
     * dialog until the call ends. On success, everything needed to finish registration is carried
     * to the OTP screen as intent extras.
     */
    private void SendEmailOtp(final String nameStr, final String passwordStr,
                                 final String emailStr, final String selectedGender,final String strMobile) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("app_ID", app.getAppId());
            jsonObject.addProperty("email", emailStr);
            mDialog.show();
            Call<ResponseSendOtp> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).register(jsonObject);
            call.enqueue(new Callback<ResponseSendOtp>() {
                @Override
                public void onResponse(Call<ResponseSendOtp> call, Response<ResponseSendOtp> response) {
                    ResponseSendOtp s = response.body();
                    Log.d("TAG", "onResponse: s status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                    // Only HTTP 200 is examined. For any other code the dialog is hidden without a
                    // message.
                    if (response.code() == 200) {
                        if (response.body().status) {
                            Intent intent = new Intent(getApplicationContext(), EmailotpActivity.class);
                            intent.putExtra("email", emailStr);
                            intent.putExtra("name", nameStr);
                            // The last name and referral code are read from the views when the
                            // response arrives, not from the values captured at tap time.
                            intent.putExtra("nameLast", nameLast.getText().toString());
                            intent.putExtra("password", passwordStr);
                            intent.putExtra("gender",selectedGender);
                            intent.putExtra("mobile",strMobile);
                            intent.putExtra("referral_code", referral_code.getText().toString());
                            startActivity(intent);

                        } else {
                            Toast.makeText(getApplicationContext(), "" + s.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // This runs for every HTTP code, so the dialog closes whether or not the next
                    // screen opened.
                    mDialog.hide();
                }

                @Override
                public void onFailure(Call<ResponseSendOtp> call, Throwable t) {
                    mDialog.hide();
                }
            });

    }

    /**
     * A null or empty input gives false before the pattern runs; otherwise the whole text must
     * match Android's email-address pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
