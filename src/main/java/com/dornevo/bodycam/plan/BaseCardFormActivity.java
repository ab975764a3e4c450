/*
 * Reads billing and plan details from intent extras, builds the card form in code, validates it
 * when Pay is tapped, posts one JSON payment request and reports the result. onCreate must read
 * the extras before buildForm runs, because the summary, holder name and button text come from
 * them. Pay is disabled while a request is pending and re-enabled by either Retrofit callback. The
 * protected fields and methods let a subclass reuse or replace a step, such as onPay or
 * onPaymentResult.
 */
package com.dornevo.bodycam.plan;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.ResponseHandler;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PostUserImageModelclass;
import com.google.gson.JsonObject;
import com.preference.PowerPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Card entry for the plan chosen in CheckoutActivity. The payment goes to the app's own server
 * (LBC/PostPayment); the plan itself changes only when the server's subscription plan says so.
 */
public class BaseCardFormActivity extends AppCompatActivity {

    /**
     * Created in buildForm, so these are null until onCreate has built the form.
     */
    protected EditText cardHolder, cardNumber, expiry, cvv;
    protected TextView summary, message;
    protected Button payButton;
    protected ProgressBar progressBar;
    /**
     * Any extra that was not sent stays null. The country code arrives under the key country_code.
     */
    protected String firstName, lastName, address, email, title, state, country, zip, city,
            countryCode, price, versionid, pmode, type, pCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        firstName = in.getStringExtra("firstName");
        lastName = in.getStringExtra("lastName");
        address = in.getStringExtra("address");
        email = in.getStringExtra("email");
        title = in.getStringExtra("title");
        state = in.getStringExtra("state");
        country = in.getStringExtra("country");
        zip = in.getStringExtra("zip");
        city = in.getStringExtra("city");
        countryCode = in.getStringExtra("country_code");
        price = in.getStringExtra("price");
        versionid = in.getStringExtra("versionid");
        pmode = in.getStringExtra("pmode");
        type = in.getStringExtra("type");
        pCode = in.getStringExtra("pCode");
        // Must come after the extras above, because the form's texts are built from them.
        setContentView(buildForm());
        setTitle("Payment");
    }

    private ScrollView buildForm() {
        // Converts 16 dp to pixels; at density 2.0 this is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);
        summary = new TextView(this);
        // With title Pro, pmode Monthly and price 9.99, the text reads Pro (Monthly), then a line
        // break, then Total: 9.99. An empty pmode drops the brackets.
        summary.setText((title == null ? "" : title) + (TextUtils.isEmpty(pmode) ? "" : " (" + pmode + ")")
                + "\nTotal: " + (price == null ? "" : price));
        column.addView(summary);
        // Pre-fills the holder name; trim drops the space when one part of the name is missing.
        String holder = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        cardHolder = field(column, "Name on card", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        cardHolder.setText(holder);
        cardNumber = field(column, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiry = field(column, "Expiry (MM/YY)", InputType.TYPE_CLASS_DATETIME);
        cvv = field(column, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        payButton = new Button(this);
        payButton.setText("Pay " + (price == null ? "" : price));
        payButton.setOnClickListener(v -> onPay());
        column.addView(payButton);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(ProgressBar.GONE);
        column.addView(progressBar);
        message = new TextView(this);
        column.addView(message);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    private EditText field(LinearLayout parent, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        parent.addView(editText);
        return editText;
    }

    protected String digits(EditText editText) {
        // Keeps only digits, so 12 34-56 becomes 123456, and a slash-separated month and year
        // keeps just its four digits.
        return editText.getText().toString().replaceAll("[^0-9]", "");
    }

    protected void onPay() {
        String number = digits(cardNumber);
        String exp = digits(expiry);
        // Checks run in order and stop at the first failure, which gets the error mark.
        if (TextUtils.isEmpty(cardHolder.getText().toString().trim())) {
            cardHolder.setError("Please enter the name on the card");
        } else if (number.length() < 12 || number.length() > 19) {
            cardNumber.setError("Please enter a valid card number");
        } else if (exp.length() != 4 || Integer.parseInt(exp.substring(0, 2)) < 1 || Integer.parseInt(exp.substring(0, 2)) > 12) {
            expiry.setError("Please enter the expiry as MM/YY");
        } else if (digits(cvv).length() < 3) {
            cvv.setError("Please enter the CVV");
        } else if (!InternetConnection.checkConnection(this)) {
            new Utils().dialogInternetConnection(this);
        } else {
            doPayment(number, exp);
        }
    }

    /**
     * Keeps digits and dots, so 1,299.50 becomes 1299.5. Null gives 0, as does a string left with
     * two dots, because parsing it throws.
     */
    protected double amount() {
        try {
            return Double.parseDouble(price == null ? "0" : price.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    protected void doPayment(String number, String exp) {
        JsonObject body = new JsonObject();
        // The extras go in as they arrived, so a missing one is sent as JSON null.
        body.addProperty("versionID", versionid);
        body.addProperty("paymentMode", pmode);
        body.addProperty("type", type);
        body.addProperty("code", pCode);
        body.addProperty("amount", amount());
        body.addProperty("firstName", firstName);
        body.addProperty("lastName", lastName);
        body.addProperty("email", email);
        body.addProperty("address", address);
        body.addProperty("city", city);
        body.addProperty("state", state);
        body.addProperty("country", country);
        body.addProperty("countryCode", countryCode);
        body.addProperty("zip", zip);
        body.addProperty("cardHolderName", cardHolder.getText().toString().trim());
        body.addProperty("cardNumber", number);
        // The four expiry digits split into expMonth from the first two and expYear from the last
        // two.
        body.addProperty("expMonth", exp.substring(0, 2));
        body.addProperty("expYear", exp.substring(2));
        body.addProperty("cvv", digits(cvv));

        // Blocks a second submission while this one is pending.
        payButton.setEnabled(false);
        progressBar.setVisibility(ProgressBar.VISIBLE);
        message.setText("");
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The session token is read from the default preference file.
        apiInterface.doPayment(PowerPreference.getDefaultFile().getString("token"), body)
                .enqueue(new Callback<PostUserImageModelclass>() {
                    @Override
                    public void onResponse(Call<PostUserImageModelclass> call, Response<PostUserImageModelclass> response) {
                        payButton.setEnabled(true);
                        progressBar.setVisibility(ProgressBar.GONE);
                        PostUserImageModelclass result = response.body();
                        // For 401 or 403, handleResp has already reported the expired token, so no
                        // dialog is shown. Any other failed response tells the user the plan is
                        // unchanged.
                        if (!ResponseHandler.handleResp(response.code(), response.isSuccessful(), getApplicationContext())) {
                            if (response.code() != 401 && response.code() != 403) {
                                onPaymentResult(false, "Payment was not completed. Your plan is unchanged.");
                            }
                            return;
                        }
                        // Counts as paid only when the body exists and its status is true. The
                        // server's message is shown when it has one; otherwise a fixed text is
                        // used.
                        boolean paid = result != null && result.status;
                        String text = result != null && !TextUtils.isEmpty(result.message) ? result.message
                                : (paid ? "Payment received" : "Payment was not completed");
                        onPaymentResult(paid, text);
                    }

                    @Override
                    public void onFailure(Call<PostUserImageModelclass> call, Throwable t) {
                        payButton.setEnabled(true);
                        progressBar.setVisibility(ProgressBar.GONE);
                        // Network errors and unreadable responses end up here.
                        onPaymentResult(false, "Couldn't reach the server. Your plan is unchanged.");
                    }
                });
    }

    protected void onPaymentResult(boolean paid, String text) {
        message.setText(text);
        // The message line is still set, but no dialog is built for an activity that is closing.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(paid ? "Payment" : "Payment not completed")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Only a successful payment closes the form; after a failure it stays open so
                    // the user can try again.
                    if (paid) {
                        finish();
                    }
                })
                .show();
    }
}
