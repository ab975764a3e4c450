/*
 * Shows the signed-in user's active live records in a vertical RecyclerView, fetched from the
 * server with the stored token. onCreate wires up the toolbar, the list and the loading and empty
 * views, then starts the first fetch. onResume fetches again only when the static isCheck flag has
 * been set to 1, and then clears it. getLiveDataList switches between three views (loading, nodata
 * and the RecyclerView) so that after a successful reply either the list or the empty view is
 * showing. The toolbar arrow, the system back key and the home menu item each lead back to
 * MainActivity, with different flags or conditions.
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.adapter.LiveDataListAdapter;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.LiveRecord;
import com.dornevo.bodycam.retrofit.ResponseLiveListData;
import com.preference.PowerPreference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataListActivity extends AppCompatActivity {

    /**
     * Created on the first onStart and reused afterwards, so later starts pass the helper's own
     * init state instead of a forced true.
     */
    private DrawFloatingCommon drawFloatingCommon;
    private ConstraintLayout container;


    private AppCompatActivity mActivity;
    /**
     * Static and public, so it is shared by every instance: a value of 1 makes the next onResume
     * refetch the list and reset the flag to 0, giving one refetch each time it is set.
     */
    public static int isCheck = 0;

    private LiveDataListAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    LinearLayout nodata,loading;

    private RecyclerView recyclerView;


    SimpleArcDialog mDialog;
    /**
     * Backing list handed to mAdapter in onCreate; getLiveDataList refills this same object in
     * place rather than assigning a new list.
     */
    ArrayList<LiveRecord> arrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode is an app-wide default, so this forces the light theme for the whole
        // process, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.activity_live_data_list);
        mActivity = LiveDataListActivity.this;


        // The title and back arrow sit inside the included toolbar view, so they are looked up on
        // it rather than on the activity.
        View toolbar = findViewById (R.id.myTool);
        ImageView ivBack = toolbar.findViewById (R.id.ivBack);
        TextView tvTitle = toolbar.findViewById (R.id.title);
        tvTitle.setText ("Active Live");

        ivBack.setOnClickListener (view -> {
            Intent intent = new Intent (LiveDataListActivity.this, MainActivity.class);
            // CLEAR_TOP together with SINGLE_TOP lets an existing MainActivity in the stack
            // receive this intent instead of being recreated; the intent also carries an "isBack"
            // extra set to "true".
            intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra ("isBack", "true");
            startActivity (intent);
            finish ();
        });

        mDialog = new SimpleArcDialog(this);
        ArcConfiguration configuration = new ArcConfiguration(this);
        mDialog.setConfiguration(configuration);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        container = (ConstraintLayout) findViewById(R.id.container);


        recyclerView = (RecyclerView)findViewById(R.id.notifiRecycler);
        nodata= findViewById(R.id.nodata);
        loading= findViewById(R.id.loading);



        mAdapter = new LiveDataListAdapter(mActivity,arrayList);


        // Vertical linear layout, with a divider between rows and the default add and remove
        // animations.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        Log.e("isFrom>>>>", "" + getIntent().hasExtra("from"));
        // First load; the onResume that follows fetches again only if isCheck is already 1.
        getLiveDataList();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item always finishes this screen, and it opens MainActivity first only when the
        // launching intent carried a "from" extra.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getIntent().hasExtra("from")) {
                    Intent intent = new Intent(LiveDataListActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // On the first start the helper is new, so the call-me overlay is forced to show. By the
        // second block drawFloatingCommon is already set, so the watch-me overlay is shown
        // depending on !checkWatchMeIsInit().
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(this, container, true);
        } else {
            drawFloatingCommon.showCallMeFloating(this, container, !drawFloatingCommon.checkIsInit());
        }


        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(this, container, true);
        } else {
            drawFloatingCommon.showWatchMeFloating(this, container, !drawFloatingCommon.checkWatchMeIsInit());
        }

    }


    @Override
    public void onBackPressed() {
        // Unlike the toolbar arrow, this uses CLEAR_TOP alone and adds no "isBack" extra;
        // super.onBackPressed is not called, so back always goes to MainActivity.
        Intent intent = new Intent(LiveDataListActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCheck == 1) {

            getLiveDataList();
            isCheck = 0;
        }
    }

    private void getLiveDataList() {
        // The loader stays visible until a reply or a failure arrives, and both callbacks hide it.
        loading.setVisibility(View.VISIBLE);

        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);

        // The auth token saved at login is sent with an empty second argument. On Android,
        // Retrofit delivers callbacks on the main thread, so the views below are changed directly.
        Call<ResponseLiveListData> call = apiInterface.GetSharedProject(PowerPreference.getDefaultFile().getString("token"), "");
        call.enqueue(new Callback<ResponseLiveListData>() {
            @Override
            public void onResponse(Call<ResponseLiveListData> call, Response<ResponseLiveListData> response) {
                ResponseLiveListData AlertReceiverModelclass = response.body();
                loading.setVisibility(View.GONE);

                Log.d("TAG", "onResponse: getBusRouteListForDriverModelclxass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // A null body, as with a non-2xx reply, only hides the loader; the list and the
                // empty view keep whatever visibility they had before.
                if (AlertReceiverModelclass != null) {
                    if (AlertReceiverModelclass.getStatus()) {
                        try {
                            // A true status with a null or empty record list counts as no data;
                            // otherwise the list contents are replaced and the adapter redraws
                            // every row.
                            if (AlertReceiverModelclass.record == null || AlertReceiverModelclass.record.isEmpty()) {
                                nodata.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                nodata.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                arrayList.clear();
                                arrayList.addAll(AlertReceiverModelclass.record);
                                mAdapter.notifyDataSetChanged();
                            }
                        }catch (NullPointerException e){
                            nodata.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseLiveListData> call, Throwable t) {

                // On a network or conversion failure the loader is hidden, the empty view replaces
                // the list and a short toast is shown.
                loading.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(mActivity, "Unable to load live list", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
