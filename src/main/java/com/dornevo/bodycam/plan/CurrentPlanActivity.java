/*
 * Shows the signed-in user's current subscription plan as returned by the server, and lets the
 * user cancel it. onCreate finds the views, keeps the plan layout hidden behind a loading dialog
 * and calls getSubscriptionPlan. That method's response callback fills in the name, dates and
 * storage usage, and saves the plan id under the "splan" preference. The cancel button leads
 * through a confirmation dialog to cancelPlanapi, which posts that saved id and, on success,
 * returns to MainActivity. The mDialog field is shared by both network flows: each flow shows it
 * before its request and hides or dismisses it in its response callback.
 */
package com.dornevo.bodycam.plan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetSubscriptionPlanListModelClass;
import com.dornevo.bodycam.retrofit.PostCancelSubscriptionPlanModelClass;
import com.preference.PowerPreference;

import java.text.DecimalFormat;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentPlanActivity extends AppCompatActivity {

    ImageView ivBack;
    AutofitTextView plan_type;
    TextView plan_type_title, lowSpaceTV,
            plan_start_date, percent,
            plan_renew_date, tvUsedStorage;

    AppCompatButton cancelPlan, buyMore, updatePlanBtn;
    ProgressBar progressStorage;
    RelativeLayout mainRelativeLayout;

    /**
     * Loading dialog shared by both requests. callCancelApi replaces it with a new instance before
     * the cancel request, so each callback hides whichever instance is current.
     */
    SimpleArcDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces the light theme. AppCompatDelegate's default night mode applies to the whole app,
        // not only to this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.activity_current_plan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow closes the screen directly, matching the android.R.id.home case
        // in onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDialog = new SimpleArcDialog(this);
        ArcConfiguration configuration = new ArcConfiguration(this);
        mDialog.setConfiguration(configuration);
        mDialog.setTitle("Loading.. Please Wait");
        // The dialog stays up until getSubscriptionPlan's response callback dismisses it.
        mDialog.show();

        plan_type_title = findViewById(R.id.plan_type_title);
        plan_type = findViewById(R.id.plan_type);
        updatePlanBtn = findViewById(R.id.updatePlan);
        percent = findViewById(R.id.percent);
        cancelPlan = findViewById(R.id.cancelPlan);
        buyMore = findViewById(R.id.buyMore);
        plan_start_date = findViewById(R.id.plan_start_date);
        plan_renew_date = findViewById(R.id.plan_renew_date);
        tvUsedStorage = findViewById(R.id.tvUsedStorage);

        mainRelativeLayout = findViewById(R.id.mainRelativeLayout);
        // The plan content stays hidden until a response arrives with status true and a non-null
        // record.
        mainRelativeLayout.setVisibility(View.GONE);

        lowSpaceTV = findViewById(R.id.lowSpaceTV);
        progressStorage = (ProgressBar) this.findViewById(R.id.progressStorage);

        // The price view is hidden here, but the response still writes text into it.
        plan_type.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            // The "from" extra picks a provisional title: "Professional" also hides buyMore, and
            // any other value gives the Enterprise title. The plan name from the server overwrites
            // this title once the response arrives.
            if (intent.getStringExtra("from").equals("Professional")) {
                plan_type_title.setText("Professional Plan");
                buyMore.setVisibility(View.GONE);
            } else {
                plan_type_title.setText("Enterprise Plan");
            }
        }

        // Opens ChangePlanActivity with the extra "plan" set to the string "1".
        updatePlanBtn.setOnClickListener(v -> {
            Intent in = new Intent(getApplicationContext(), ChangePlanActivity.class);
            in.putExtra("plan", "1");
            startActivity(in);
        });

        cancelPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCancelApi();
            }
        });
        Log.d("TAG", "onCreate:planid " + PowerPreference.getDefaultFile().getInt("splan"));
        // The fetch starts last, after every view its callback writes to has been found.
        getSubscriptionPlan();
    }

    /**
     * Only asks for confirmation. The request runs in cancelPlanapi after Yes, while No closes the
     * dialog without sending anything.
     */
    private void callCancelApi() {
        new AlertDialog.Builder(this)
                .setTitle("Cancel subscription")
                .setMessage("Are you sure you want to cancel this plan?")

                .setPositiveButton(R.string.black_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // A fresh loading dialog is created and stored in mDialog, so the
                        // callbacks in cancelPlanapi hide this instance.
                        mDialog = new SimpleArcDialog(CurrentPlanActivity.this);
                        ArcConfiguration arcConfiguration1 = new ArcConfiguration(CurrentPlanActivity.this);
                        mDialog.setConfiguration(arcConfiguration1);
                        mDialog.setTitle("Loading.. Please Wait");
                        mDialog.show();
                        cancelPlanapi();
                    }
                })
                .setNegativeButton(R.string.red_no, null)
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Posts a JSON body such as {"subscriptionID": 42, "app": "LBC"}, with the saved token passed
     * as the first argument. The id comes from the "splan" preference, which getSubscriptionPlan
     * writes, so it is the plan from the last fetch that stored one.
     */
    private void cancelPlanapi() {
        JsonObject object = new JsonObject();
        object.addProperty("subscriptionID", PowerPreference.getDefaultFile().getInt("splan"));
        object.addProperty("app", "LBC");
        Log.d("TAG", "getSubscriptionPackage: " + object.toString());
        ApiInterface subscriptionApi = ApiClient.getApiClientTwo(getApplicationContext()).create(ApiInterface.class);
        Call<PostCancelSubscriptionPlanModelClass> getSubscriptionPlanCall = subscriptionApi.postCancelSubscriptionPlan(PowerPreference.getDefaultFile().getString("token"), object);
        getSubscriptionPlanCall.enqueue(new Callback<PostCancelSubscriptionPlanModelClass>() {
            @Override
            public void onResponse(Call<PostCancelSubscriptionPlanModelClass> call, Response<PostCancelSubscriptionPlanModelClass> response) {
                mDialog.hide();
                Log.d("TAG", "onResponse: PostCancelSubscriptionPlanModelClass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Success requires a body whose status is true. A null body, as with an error HTTP
                // code, goes to the else branch.
                if (response.body() != null && response.body().status) {
                    mDialog.hide();
                    Toast.makeText(CurrentPlanActivity.this, "Your Subscription cancel successfully ", Toast.LENGTH_SHORT).show();
                    // Both buttons are disabled before leaving, so no second cancel can be sent
                    // from this screen.
                    cancelPlan.setClickable(false);
                    buyMore.setClickable(false);
                    cancelPlan.setEnabled(false);
                    buyMore.setEnabled(false);

                    // Goes to MainActivity with the "tab" extra "5". finishAffinity then finishes
                    // this activity and those below it in the task, so Back does not return here.
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    i.putExtra("tab", "5");
                    startActivity(i);
                    finishAffinity();

                } else {
                    // When the cancel is refused, both buttons are enabled again so the user can
                    // retry.
                    buyMore.setClickable(true);
                    cancelPlan.setClickable(true);
                    cancelPlan.setEnabled(true);
                    buyMore.setEnabled(true);

                    mDialog.hide();
                    Toast.makeText(CurrentPlanActivity.this, "Couldn't Cancel Subscription please Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PostCancelSubscriptionPlanModelClass> call, Throwable t) {
                // A transport failure only hides the loading dialog and shows no message.
                mDialog.hide();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has a single case; any other item id goes straight to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the current plan for the "LBC" app using the saved token, then fills the screen from
     * the response record.
     */
    public void getSubscriptionPlan() {
        Log.e("Api", "getSubscriptionPlan:data " + "LBC");
        ApiInterface subscriptionApi = ApiClient.getApiClientTwo(getApplicationContext()).create(ApiInterface.class);
        Call<GetSubscriptionPlanListModelClass> getSubscriptionPlanCall = subscriptionApi.getSubscriptionPlan(PowerPreference.getDefaultFile().getString("token"), "LBC");
        getSubscriptionPlanCall.enqueue(new Callback<GetSubscriptionPlanListModelClass>() {
            @Override
            public void onResponse(Call<GetSubscriptionPlanListModelClass> call, Response<GetSubscriptionPlanListModelClass> response) {
                Log.d("TAG", "onResponse: getSubscriptionPlanListModelClass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Only this outer check has an else branch. A 2xx body whose status is false or
                // whose record is null leaves the screen as it is.
                if (response.isSuccessful() && response.body() != null) {
                    GetSubscriptionPlanListModelClass gsplmc = response.body();
                    if (gsplmc.isStatus() && gsplmc.getRecord() != null) {
                        mainRelativeLayout.setVisibility(View.VISIBLE);

                        // INVISIBLE rather than GONE keeps the cancel button's space in the
                        // layout.
                        if (gsplmc.record.canCancel) {
                            cancelPlan.setVisibility(View.VISIBLE);
                        } else {
                            cancelPlan.setVisibility(View.INVISIBLE);
                        }
                        mDialog.dismiss();
                        Log.e("response", response.toString());
                        Log.e("response", gsplmc + "");
                        // Saves the record id under "splan", which cancelPlanapi reads back as the
                        // subscriptionID to cancel.
                        PowerPreference.getDefaultFile().putInt("splan", gsplmc.getRecord().id);
                        plan_type_title.setText(gsplmc.getRecord().getPlanName());
                        // Built as " $" + price + "/" + mode; for example, price 10 and mode
                        // Monthly give " $10/Monthly".
                        plan_type.setText(" $" + gsplmc.getRecord().selectedPrice + "/" + gsplmc.getRecord().paymnetMode);

                        if (gsplmc.getRecord().canCancel) {
                            cancelPlan.setVisibility(View.VISIBLE);
                        }

                        // A null start date shows only the label. Otherwise the server's timestamp
                        // pattern is converted to day/month/year.
                        if (gsplmc.getRecord().getStartDate() == null) {
                            plan_start_date.setText("Start Date: ");
                        } else {
                            plan_start_date.setText("Start Date: " + Utils.getDateFormatFromOneToOther(gsplmc.getRecord().getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                        }
                        plan_renew_date.setText("Renew Date: " + Utils.getDateFormatFromOneToOther(gsplmc.getRecord().getEndData(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));

                        // The storage text requires a non-empty storageUsed. Both values are
                        // parsed as int, and an empty formatted used value is shown as "0".
                        if (gsplmc.getRecord().storageUsed != null && !gsplmc.getRecord().storageUsed.equals("")) {
                            String used = "" + new Utils().getReadableStorageUnit(Integer.parseInt(gsplmc.getRecord().storageUsed));
                            Log.e("usedusedused", "" + used);
                            String total = new Utils().getReadableStorageUnit(Integer.parseInt(gsplmc.getRecord().storageGiven));
                            if (used.equals("")) {
                                used = "0";
                            }
                            tvUsedStorage.setText(used + " out of " + total + " Storage used");
                        }

                        // Catches a NumberFormatException from the float parses below, logs it and
                        // leaves the bar and percent text unchanged.
                        try {
                            if (gsplmc.getRecord().storageUsed != null && gsplmc.getRecord().storageUsed != null) {
                                if (gsplmc.getRecord().storageUsed.equals("")) {
                                    // An empty used value counts as zero. The bar then shows its
                                    // floor of 1, and no percent text is written.
                                    float d = Float.parseFloat("0") / Float.parseFloat(gsplmc.getRecord().storageGiven);
                                    Log.e("ffffffd", "" + d);
                                    progressStorage.setProgress(Math.max((int) (d * 100), 1));
                                    if ((d * 100) > 90) {
                                        lowSpaceTV.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Ratio of used to given: 450 / 1000 gives 0.45, so the bar is
                                    // set to 45. Above 90 percent, the low-space warning appears.
                                    // Math.max keeps the bar at 1 or more, so 3 / 1000 (0.3
                                    // percent) still shows 1.
                                    float d = Float.parseFloat(gsplmc.getRecord().storageUsed) / Float.parseFloat(gsplmc.getRecord().storageGiven);
                                    Log.e("ffffffg", "" + d);
                                    progressStorage.setProgress(Math.max((int) (d * 100), 1));
                                    if ((d * 100) > 90) {
                                        lowSpaceTV.setVisibility(View.VISIBLE);
                                    }
                                    int cc = (int) (d * 100);
                                    Log.e("percente", "" + cc);

                                    // Rounds to at most two decimals. For example, 1 / 3 gives
                                    // 33.333..., formatted as "33.33" and shown as "33.33% Used".
                                    // The pattern follows the default locale, and a comma decimal
                                    // separator makes parseFloat throw, which the catch handles.
                                    DecimalFormat decimalFormat = new DecimalFormat("##.##");
                                    float counterPercent = Float.parseFloat(decimalFormat.format(d * 100));
                                    percent.setText(counterPercent + "% Used");
                                }

                            }
                        } catch (NumberFormatException nfe) {
                            Log.e("error", nfe.getMessage() + "");
                            nfe.printStackTrace();
                        }

                    }
                } else {
                    mDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetSubscriptionPlanListModelClass> call, Throwable t) {

            }
        });
    }

    /**
     * Divides by powers of 1024 using integer division, so 1536 gives "1 KB" and 1,048,575 gives
     * "1023 KB". Negative input reaches the last branch, so -5 gives "-5 Bytes".
     */
    private String bytesIntoHumanReadable(long bytes) {
        long kilobyte = 1024;
        long megabyte = kilobyte * 1024;
        long gigabyte = megabyte * 1024;
        long terabyte = gigabyte * 1024;
        if ((bytes >= 0) && (bytes < kilobyte)) {
            return bytes + " B";
        } else if ((bytes >= kilobyte) && (bytes < megabyte)) {
            return (bytes / kilobyte) + " KB";
        } else if ((bytes >= megabyte) && (bytes < gigabyte)) {
            return (bytes / megabyte) + " MB";
        } else if ((bytes >= gigabyte) && (bytes < terabyte)) {
            return (bytes / gigabyte) + " GB";
        } else if (bytes >= terabyte) {
            return (bytes / terabyte) + " TB";
        } else {
            return bytes + " Bytes";
        }
    }

    /**
     * Starts BuyPlan only when the clicked view is buyMore; any other id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.buyMore) {
            startActivity(new Intent(this, BuyPlan.class));
        }

    }
}
