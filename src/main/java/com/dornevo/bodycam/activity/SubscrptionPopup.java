/*
 * Shows the subscription upsell as a non-cancelable dialog over an activity. It first stops the
 * floating widget service if it is running. An expired plan shows the shared expiry dialog
 * instead. Otherwise the dialog offers close, subscribe and, when a trial is available, trial
 * activation. Activating the trial calls the server, sets a preference flag for a congratulation
 * dialog and closes the activity.
 */
package com.dornevo.bodycam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.plan.ChangePlanActivity;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PostRequestVerifyModelclass;
import com.preference.PowerPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscrptionPopup extends Activity {
    private Dialog dialog;
    private ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscrption_poup);

       Utils utils=new Utils();
       // The floating widget is stopped before either dialog is shown.
       if(utils.isMyServiceRunning(FloatingWidgetService.class,this)){
           stopService(new Intent(SubscrptionPopup.this, FloatingWidgetService.class));
       }

        // The expiry flag takes precedence, so the upgrade dialog and its trial button are never
        // built for an expired plan.
        if (PowerPreference.getDefaultFile().getBoolean(Constants.IS_EXPIRE)) {
            new CommonUtilities().showPlanExpireDialog(SubscrptionPopup.this, true);

        } else {

            dialog = new Dialog(this);
            dialog.setContentView(R.layout.popup_upgrade);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView closedialog = dialog.findViewById(R.id.ivclose);
            ImageView gif = dialog.findViewById(R.id.ivGIf);
            progress_bar = dialog.findViewById(R.id.progress_bar);
            progress_bar.setVisibility(View.GONE);
            AppCompatButton btnSubscription = dialog.findViewById(R.id.btnSubscrption);
            AppCompatButton btnTryActive = dialog.findViewById(R.id.btnTryActive);

            // The trial button is shown only when the stored flag says a trial is available.
            btnTryActive.setVisibility(PowerPreference.getDefaultFile().getBoolean(Constants.IS_TRY_AVAILABLE) ? View.VISIBLE : View.GONE);
            closedialog.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            btnTryActive.setOnClickListener(v -> {
                getTryActivate();
            });
            Glide.with(this).load(R.drawable.walkthrough).into(gif);

            // Opens the plan screen with plan "0" and finishes, leaving the dialog's closing to
            // the activity's end.
            btnSubscription.setOnClickListener(v -> {
                startActivity(new Intent(SubscrptionPopup.this, ChangePlanActivity.class)
                        .putExtra("plan", "0"));
                finish();
            });
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    /**
     * The spinner is shown during the call and hidden on every outcome.
     */
    private void getTryActivate() {
        progress_bar.setVisibility(View.VISIBLE);
        Call<PostRequestVerifyModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).activateTrialSubscription(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<PostRequestVerifyModelclass>() {
            @Override
            public void onResponse(Call<PostRequestVerifyModelclass> call, Response<PostRequestVerifyModelclass> response) {
                PostRequestVerifyModelclass postRequestModelclass = response.body();
                Log.d("TAG", "activateTrialSubscription " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                progress_bar.setVisibility(View.GONE);
                if (postRequestModelclass != null) {
                    // A false status hides the spinner but keeps the dialog open with no message,
                    // so the user can try again or close it.
                    if (postRequestModelclass.status) {
                        dialog.dismiss();
                        PowerPreference.getDefaultFile().setBoolean(Constants.SHOW_CONGRATULATION_DIALOG, true);
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<PostRequestVerifyModelclass> call, Throwable t) {
                progress_bar.setVisibility(View.GONE);

            }
        });
    }
}
