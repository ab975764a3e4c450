/*
 * Shows a plan list built from a CurrentPlan that is created locally, with one "Free" feature,
 * rather than loaded over the network. onCreate wires the RecyclerView to a PlanAdapter, sets up
 * the retry button in the error view, stops FloatingWidgetService if it is running, and then
 * builds the plan. The activity is the adapter's listener; a cancel click on any row opens a
 * confirmation dialog that leads to cancelSubscriptionPlan.
 */
package com.dornevo.bodycam.plan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlanActivity extends AppCompatActivity implements View.OnClickListener, PlanAdapter.OnItemClickListener {
    private static final String TAG_PLAN_REQUEST = "req_get_plan";
    private static final String TAG_CANCEL_SUBSCRIPTION = "req_cancel_subs";
    private static final String TAG_FETCH_NOTIFICAION = "fetch_notification";
    public static final String TAG_DELETE = "delete_notification";
    private static final int LIMIT = 20;
    private View mErrorView;
    private RecyclerView mRecyclerView;
    private PlanAdapter mAdapter;
    private CurrentPlan currentPlan;
    private TextView txtErrorMessage;
    private Button btnRetry;

    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.plan_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // Gives the adapter a non-null plan object before getUserCurrentPlanDetails supplies the
        // real one.
        currentPlan = new CurrentPlan();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mErrorView = findViewById(R.id.error_container);
        txtErrorMessage = (TextView) mErrorView.findViewById(R.id.txtErrorMessage);
        btnRetry = (Button) mErrorView.findViewById(R.id.btn_create_new);
        // The error view's button is relabelled as Retry, and its clicks reach onClick through
        // this activity.
        btnRetry.setText(R.string.label_button_retry);
        btnRetry.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity implements PlanAdapter.OnItemClickListener, whose three callbacks are
        // defined below.
        mAdapter = new PlanAdapter(this, currentPlan, this);
        mRecyclerView.setAdapter(mAdapter);

        // Stops the floating widget service while this screen is open, but only if it is running.
        if (new Utils().isMyServiceRunning(FloatingWidgetService.class, this))
            stopService(new Intent(PlanActivity.this, FloatingWidgetService.class));

        getUserCurrentPlanDetails();

    }

    /**
     * Replaces currentPlan with a new object on every call, so Retry rebuilds the same fixed free
     * plan. Handing it to the adapter and then calling notifyDataSetChanged makes the list redraw.
     */
    private void getUserCurrentPlanDetails() {

            //Free
            CurrentPlan.Feature f = new CurrentPlan.Feature("Free", 3, 1);
            List<CurrentPlan.Feature> features = new ArrayList<CurrentPlan.Feature>();
            // Inserting at index 0 of the empty list makes this the only feature.
            features.add(0, f);

            currentPlan = new CurrentPlan("jh", "0.0", "Free", "Free", "#000000",false, new Date(), new Date(), features);
            mAdapter.setCurrentPlan(currentPlan);

            mAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The title, message and button labels are literal strings, so exactly these words are shown.
     * Only the positive button runs cancelSubscriptionPlan; the negative one just closes the
     * dialog.
     */
    private void subscriptionUpdateDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("title_downgrade");
        dialogBuilder.setMessage("message_downgrade_plan");
        dialogBuilder.setNegativeButton("cancel", null);
        dialogBuilder.setPositiveButton("alert_button_cancel_plan", (dialog, which) -> {
            cancelSubscriptionPlan();
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the retry button, id btn_create_new, triggers a rebuild.
        if (v.getId() == R.id.btn_create_new) {
            getUserCurrentPlanDetails();
        }
    }

    @Override
    public void onItemClick(View v, int pos) {

    }

    @Override
    public void onCancelBtnClick(View v, int pos) {
        subscriptionUpdateDialog();
    }

    @Override
    public void onUpgradeBtnClick(View v, int pos) {

    }

    private void cancelSubscriptionPlan() {

    }
}
