/*
 * Collects billing details, fetches the tax for the entered zip and country, then opens
 * CheckoutActivity with everything gathered. onCreate prefills name, email and country from stored
 * preferences. The location button can fill latitude, longitude and the address fields from a
 * reverse geocode. onNext checks the fields in order; once all pass and a connection exists, it
 * resolves countryCode and calls getStateTax, whose successful response goes through taxRate into
 * openCheckout. countryCode is shared state: onCreate, the geocode result and onNext write it, and
 * the tax request and checkout intent read it.
 */
package com.dornevo.bodycam.plan;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.databinding.ActivityBillingInfoBinding;
import com.dornevo.bodycam.helper.ResponseHandler;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetStateTaxModelClass;
import com.preference.PowerPreference;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingInfoActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by every other method, so none of them may run before onCreate.
     */
    private ActivityBillingInfoBinding binding;
    /**
     * ISO country code sent with the tax request and the checkout intent; it stays empty when no
     * preference, geocode result or name match supplies one.
     */
    private String countryCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvFirstName.setText(PowerPreference.getDefaultFile().getString("userfname", ""));
        binding.tvLastName.setText(PowerPreference.getDefaultFile().getString("userlname", ""));
        binding.tvEmail.setText(PowerPreference.getDefaultFile().getString("useremail", ""));
        // Stored as a code and shown as a name in US English; example: "US" is shown as "United
        // States".
        countryCode = PowerPreference.getDefaultFile().getString("country", "");
        if (!TextUtils.isEmpty(countryCode)) {
            binding.etCountry.setText(new Locale("", countryCode).getDisplayCountry(Locale.US));
        }

        binding.useLcationBtn.setOnClickListener(v -> fillFromLocation());
        binding.nextBtn.setOnClickListener(v -> onNext());
    }

    /**
     * Fills address fields from the app's last known location; when no location is known it only
     * shows a toast.
     */
    private void fillFromLocation() {
        Location location = NovoTraxApplication.getLocation(this);
        if (location == null) {
            Toast.makeText(this, "Location not available yet", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.latitudeText.setText(String.valueOf(location.getLatitude()));
        binding.longitudeText.setText(String.valueOf(location.getLongitude()));
        // Geocoder.getFromLocation blocks during the lookup, so it runs on a worker thread and
        // only the field updates go back to the UI thread.
        new Thread(() -> {
            List<Address> addresses = null;
            try {
                // Asks for at most one result; any exception leaves addresses null and the worker
                // ends without changing the fields.
                addresses = new Geocoder(this, Locale.US).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address a = addresses.get(0);
            // Views may only be touched on the main thread; setIfPresent keeps whatever the user
            // typed when the geocoder has no value for a field.
            runOnUiThread(() -> {
                setIfPresent(binding.tvAddress, a.getAddressLine(0));
                setIfPresent(binding.etCity, a.getLocality());
                setIfPresent(binding.etState, a.getAdminArea());
                setIfPresent(binding.etCountry, a.getCountryName());
                setIfPresent(binding.etZip, a.getPostalCode());
                // countryCode changes only when the geocoder returns a code, so an earlier value
                // survives a result without one.
                if (!TextUtils.isEmpty(a.getCountryCode())) {
                    countryCode = a.getCountryCode();
                }
            });
        }).start();
    }

    /**
     * Leaves the field untouched for null or empty values.
     */
    private void setIfPresent(EditText editText, String value) {
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
    }

    /**
     * Returns the trimmed field content, or "" when the field holds no text, so callers can test
     * for emptiness without null checks.
     */
    private String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Turns the country field into an ISO code. Any two-character entry is taken as a code and
     * upper-cased without checking that it exists, e.g. "us" gives "US". Any other entry is
     * matched, ignoring case, against the US-English name of every ISO country, e.g. "united
     * states" gives "US". With no match, the current countryCode is returned unchanged.
     */
    private String resolveCountryCode(String country) {
        if (country.length() == 2) {
            return country.toUpperCase(Locale.US);
        }
        for (String iso : Locale.getISOCountries()) {
            if (new Locale("", iso).getDisplayCountry(Locale.US).equalsIgnoreCase(country)) {
                return iso;
            }
        }
        return countryCode;
    }

    /**
     * Validates fields top to bottom and stops at the first failure, setting an error only on that
     * field; the request is sent only when every check passes and the device has a connection.
     */
    private void onNext() {
        if (TextUtils.isEmpty(text(binding.tvFirstName))) {
            binding.tvFirstName.setError("Please enter first name");
        } else if (TextUtils.isEmpty(text(binding.tvLastName))) {
            binding.tvLastName.setError("Please enter last name");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(text(binding.tvEmail)).matches()) {
            binding.tvEmail.setError("Please enter a valid email");
        } else if (TextUtils.isEmpty(text(binding.tvAddress))) {
            binding.tvAddress.setError("Please enter address");
        } else if (TextUtils.isEmpty(text(binding.etCity))) {
            binding.etCity.setError("Please enter city");
        } else if (TextUtils.isEmpty(text(binding.etState))) {
            binding.etState.setError("Please enter state");
        } else if (TextUtils.isEmpty(text(binding.etCountry))) {
            binding.etCountry.setError("Please enter country");
        } else if (TextUtils.isEmpty(text(binding.etZip))) {
            binding.etZip.setError("Please enter zip code");
        } else if (!InternetConnection.checkConnection(this)) {
            new Utils().dialogInternetConnection(this);
        } else {
            // Resolved here, not earlier, so a country name the user typed overrides the prefilled
            // or geocoded code.
            countryCode = resolveCountryCode(text(binding.etCountry));
            getStateTax();
        }
    }

    private void getStateTax() {
        // Disabled while the request is in flight so repeated taps don't send duplicate requests;
        // both callbacks turn it back on.
        binding.nextBtn.setEnabled(false);
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // Sends the stored token with the zip and the resolved country code; the response's record
        // carries the tax value.
        apiInterface.getStateTax(PowerPreference.getDefaultFile().getString("token"), text(binding.etZip), countryCode)
                .enqueue(new Callback<GetStateTaxModelClass>() {
                    @Override
                    public void onResponse(Call<GetStateTaxModelClass> call, Response<GetStateTaxModelClass> response) {
                        binding.nextBtn.setEnabled(true);
                        // ResponseHandler decides from the HTTP code and the success flag whether
                        // to go on; when it returns false, nothing more happens here.
                        if (!ResponseHandler.handleResp(response.code(), response.isSuccessful(), getApplicationContext())) {
                            return;
                        }
                        GetStateTaxModelClass body = response.body();
                        // A missing body, a missing status or a false status shows the server's
                        // message when there is one, else a generic text, and the user stays on
                        // this screen.
                        if (body == null || body.status == null || !body.status) {
                            Toast.makeText(BillingInfoActivity.this,
                                    body != null && body.message != null ? body.message.toString() : "Couldn't get the tax for this address",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        openCheckout(taxRate(body.record));
                    }

                    @Override
                    public void onFailure(Call<GetStateTaxModelClass> call, Throwable t) {
                        binding.nextBtn.setEnabled(true);
                        Toast.makeText(BillingInfoActivity.this, "Couldn't reach the server", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads the tax from a record of unknown type: a Number is used directly, and anything else is
     * parsed from its text, e.g. "7.25" gives 7.25. Null or unparseable text falls back to 0.0, so
     * checkout still opens with no tax.
     */
    private double taxRate(Object record) {
        try {
            if (record instanceof Number) {
                return ((Number) record).doubleValue();
            }
            if (record != null) {
                return Double.parseDouble(record.toString());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    /**
     * Copies the seven plan extras as strings from the intent that started this screen (null where
     * absent), then adds the tax, the country code and the trimmed billing fields.
     */
    private void openCheckout(double taxAmount) {
        Intent in = getIntent();
        Intent i = new Intent(this, CheckoutActivity.class);
        for (String key : new String[]{"price", "priceM", "priceA", "name", "versionid", "pmode", "type"}) {
            i.putExtra(key, in.getStringExtra(key));
        }
        i.putExtra("taxAmount", taxAmount);
        i.putExtra("country_code", countryCode);
        i.putExtra("firstName", text(binding.tvFirstName));
        i.putExtra("lastName", text(binding.tvLastName));
        i.putExtra("email", text(binding.tvEmail));
        i.putExtra("address", text(binding.tvAddress));
        i.putExtra("city", text(binding.etCity));
        i.putExtra("state", text(binding.etState));
        i.putExtra("country", text(binding.etCountry));
        i.putExtra("zip", text(binding.etZip));
        startActivity(i);
    }
}
