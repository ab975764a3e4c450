/*
 * Shows the pending requests fetched from the server in a list and lets the user accept or reject
 * each one. onCreate wires the list to the adapter and starts getRequests, whose callback fills
 * stDataList or shows the no-data view. onClick reads the request id and row position from the
 * clicked view's tags, asks for confirmation, and passes them to postRequestVerifyapi, which posts
 * the decision and removes the row on a 200 reply. Both calls send the token stored under "token"
 * in the default PowerPreference file.
 */
package com.dornevo.bodycam.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.adapter.GetPendingRequestAdapter;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetPendingRequestModelclass;
import com.dornevo.bodycam.retrofit.PostRequestVerifyModelclass;
import com.preference.PowerPreference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRequestsActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;

    /**
     * The rows shown by the list; this same instance goes to the adapter in onCreate and is only
     * changed in place (clear, addAll, remove), so each notify call below refers to this list.
     */
    ArrayList<GetPendingRequestModelclass.Record> stDataList = new ArrayList<>();

    GetPendingRequestAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    LinearLayout nodata;
    RelativeLayout loading;

    /**
     * Body of the last pending-request reply; assigned before the code is checked, so it can be
     * null on a non-200 reply.
     */
    GetPendingRequestModelclass getPendingRequestModelclass;
    /**
     * Blocking progress dialog shown during a verify call and hidden again in every callback path.
     */
    SimpleArcDialog mDialog;

    // view tag keys holding the request id and the list position
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;

    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces light mode; this setting applies to the whole process, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_add_requests);

        // Neither back nor an outside touch closes this dialog, so only the hide() calls in
        // postRequestVerifyapi's callbacks end it.
        mDialog = new SimpleArcDialog(AddRequestsActivity.this);
        mDialog.setConfiguration(new ArcConfiguration(AddRequestsActivity.this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        recyclerView = findViewById(R.id.notifiRecycler);
        nodata = findViewById(R.id.nodata);
        loading = findViewById(R.id.loading);

        mAdapter = new GetPendingRequestAdapter(stDataList, getApplicationContext(),AddRequestsActivity.this);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Called last, after the adapter is attached, so the notify in the reply reaches it.
        getRequests();
    }

    /**
     * Fetches pending requests asynchronously; the spinner shown here is hidden in both callbacks,
     * which Retrofit on Android delivers on the main thread.
     */
    private void getRequests() {
        loading.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Log.e("TAG", "getRequests:>>>>>>> ");
        apiInterface.getPendingRequest(PowerPreference.getDefaultFile().getString("token")).enqueue(new Callback<GetPendingRequestModelclass>() {
            @Override
            public void onResponse(final Call<GetPendingRequestModelclass> call, final Response<GetPendingRequestModelclass> response) {
                getPendingRequestModelclass = response.body();
                Log.d("TAG", "onResponse: getPendingRequestModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                loading.setVisibility(View.GONE);
                // Any other code only hides the spinner; the list and the no-data view keep their
                // previous state.
                if (response.code() == 200) {

                    // A true status carries the records, as in AddRequestFragment. A false status
                    // shows the no-data view.
                    if (getPendingRequestModelclass.status) {
                        // A null record list throws here and is treated like an empty one.
                        try {
                            if (getPendingRequestModelclass.record.isEmpty()) {
                                nodata.setVisibility(View.VISIBLE);
                            } else {
                                nodata.setVisibility(View.GONE);
                                // Clearing first means a second load replaces the rows instead of
                                // appending duplicates.
                                stDataList.clear();
                                stDataList.addAll(getPendingRequestModelclass.record);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (NullPointerException e) {
                            nodata.setVisibility(View.VISIBLE);
                        }

                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPendingRequestModelclass> call, Throwable t) {
                // A network or parse failure only hides the spinner; the no-data view is not
                // shown.
                loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles only the reject and accept views; other ids are ignored. Both read the same two
     * tags, which must be present: a missing tag throws NullPointerException at toString, and a
     * non-numeric position throws NumberFormatException.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.reject) {
            String ID = view.getTag(tagKey1).toString();
            int Position = Integer.parseInt(view.getTag(tagKey2).toString());

            new AlertDialog.Builder(AddRequestsActivity.this)
                    .setTitle("Reject Request")
                    .setMessage("Are you sure want to reject request?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Closes the prompt before the request starts; reject sends status
                            // false.
                            dialog.cancel();
                            postRequestVerifyapi(ID, false,Position);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else if (view.getId() == R.id.accept) {
            String ID = view.getTag(tagKey1).toString();
            int Position = Integer.parseInt(view.getTag(tagKey2).toString());
            new AlertDialog.Builder(AddRequestsActivity.this)
                    .setTitle("Accept Request")
                    .setMessage("Do you want to confirm Accept request?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.cancel();
                            // Accept sends status true; otherwise it takes the same path as
                            // reject.
                            postRequestVerifyapi(ID, true,Position);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Posts the decision for one request, e.g. id "42" with accept gives
     * {"requestID":42,"status":true}. parseInt runs before the dialog is shown, so a non-numeric
     * id throws without leaving a dialog open.
     */
    private void postRequestVerifyapi(String id, boolean status, int position) {

        JsonObject object = new JsonObject();
        object.addProperty("requestID", Integer.parseInt(id));
        object.addProperty("status", status);
        Log.d("TAG", "postRequestVerifyapi: " + object.toString());

        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);

        apiInterface.postRequestVerify(PowerPreference.getDefaultFile().getString("token"), object).enqueue(new Callback<PostRequestVerifyModelclass>() {
            @Override
            public void onResponse(final Call<PostRequestVerifyModelclass> call, final Response<PostRequestVerifyModelclass> response) {
                // The body may be null on a non-200 reply; it is only logged, and Gson prints it
                // as null.
                PostRequestVerifyModelclass postRequestVerifyModelclass = response.body();
                Log.d("TAG", "onResponse:postRequestVerifyModelclass " + new Gson().toJson(postRequestVerifyModelclass));
                if (response.code() == 200) {
                    // Only a 200 reply removes the row, by the index captured at click time.
                    stDataList.remove(position);
                    // An item-level notify lets the DefaultItemAnimator animate the removal; the
                    // rows below are bound again so that their tags hold their new positions.
                    mAdapter.notifyItemRemoved(position);
                    // Example: with 5 rows and position 2, 4 rows remain after removal and rows 2
                    // and 3 (count 4 - 2 = 2) are bound again.
                    mAdapter.notifyItemRangeChanged(position, stDataList.size() - position);
                    mDialog.hide();
                } else {
                    // A non-200 reply leaves the row in place.
                    mDialog.hide();
                }
            }

            @Override
            public void onFailure(final Call<PostRequestVerifyModelclass> call, final Throwable t) {
                // On failure the row stays and the dialog is closed.
                Log.d("TAG", "onResponse:postRequestVerifyModelclass-Error " + t);
                mDialog.hide();
            }
        });

    }


}
