/*
 * Shows a paged list of notifications fetched from the server, twenty records a page, appending
 * each page to one list that the adapter displays. onCreate sets up the toolbar, a loading dialog
 * and the RecyclerView, attaches an endless-scroll listener that asks for further pages, and loads
 * page 1. onStart places the floating call-me and watch-me controls over the container.
 * getNotificationList sends the token, page size and page number through Retrofit, and its
 * callback switches the full-screen loader for page 1 or the bottom loader for later pages. The
 * callback and the scroll listener share totalRecord and stDataList, and requests stop once an
 * empty page has been seen.
 */
package com.dornevo.bodycam.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.adapter.EndlessRecyclerViewScrollListener;
import com.dornevo.bodycam.adapter.NotificationAdapter;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetNotificationListModelclass;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    LinearLayout nodata, loading;
    NotificationAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    SimpleArcDialog mDialog;
    GetNotificationListModelclass getNotificationListModelclass;
    private ProgressBar bottomLoader;
    private DrawFloatingCommon drawFloatingCommon;
    private ConstraintLayout container;


    /**
     * pageSize is sent with every request; PageNumber only supplies the first page, requested from
     * onCreate.
     */
    Integer pageSize = 20, PageNumber = 1;
    /**
     * Starts at the largest Integer so the scroll check lets every load through until an empty
     * page replaces this value.
     */
    Integer totalRecord = Integer.MAX_VALUE;
    /**
     * The adapter is built over this same list, so each non-empty page appended here must be
     * followed by a notify call before it shows.
     */
    ArrayList<GetNotificationListModelclass.Record> stDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme for the app before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        container = (ConstraintLayout) findViewById(R.id.container);
        recyclerView = (RecyclerView) findViewById(R.id.notifiRecycler);
        nodata = (LinearLayout) findViewById(R.id.nodata);
        loading = (LinearLayout) findViewById(R.id.loading);
        bottomLoader = findViewById(R.id.bottomLoader);

        // The adapter wraps stDataList itself rather than a copy made here, so appending to the
        // field changes what the list shows.
        mAdapter = new NotificationAdapter(stDataList);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int pages, int totalItemsCount, RecyclerView view) {
                Log.d("TAG", "onLoadMore: " + pages + "-" + totalItemsCount + " condition-" + stDataList.size() + "  " + totalRecord);
                // While totalRecord is still Integer.MAX_VALUE any list size passes. After page 4
                // comes back empty, totalRecord is 4, so a list of 60 records fails the check and
                // no further page is asked for.
                if (stDataList.size() < totalRecord) {
                    // Requests the page one past the count the scroll listener passes in.
                    getNotificationList(pages + 1);
                }
            }
        });

        // The first load runs from onCreate; every later page is started by the scroll listener.
        getNotificationList(PageNumber);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // For a newly created helper this passes true; for a helper kept from an earlier start it
        // passes the negation of checkIsInit().
        if(drawFloatingCommon == null){
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(this,container,true);
        }else{
            drawFloatingCommon.showCallMeFloating(this,container,!drawFloatingCommon.checkIsInit());
        }

        // The block above always leaves drawFloatingCommon set, so this call takes the else branch
        // and uses checkWatchMeIsInit() on the same helper.
        if(drawFloatingCommon == null){
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(this,container,true);
        }else{
            drawFloatingCommon.showWatchMeFloating(this,container,!drawFloatingCommon.checkWatchMeIsInit());
        }
    }

    private void getNotificationList(Integer PageNumber) {
        Log.d("TAG", "adminStudentList: PageNumber-" + PageNumber);
        // Page 1 uses the full-screen loader, and later pages use the bottom bar under the list,
        // so existing rows stay visible while more load.
        if (PageNumber == 1){
            loading.setVisibility(View.VISIBLE);
            bottomLoader.setVisibility(View.GONE);
        }else{
            loading.setVisibility(View.GONE);
            bottomLoader.setVisibility(View.VISIBLE);
        }


        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The token is read from the default PowerPreference file on every call, so a token
        // changed elsewhere is picked up on the next page.
        Call<GetNotificationListModelclass> call = apiService.getNotificationList(PowerPreference.getDefaultFile().getString("token"), pageSize, PageNumber);

        call.enqueue(new Callback<GetNotificationListModelclass>() {
            @Override
            public void onResponse(@NonNull Call<GetNotificationListModelclass> call, @NonNull Response<GetNotificationListModelclass> response) {
                getNotificationListModelclass = response.body();

                // PageNumber here is the method parameter captured by the callback, not the field,
                // so each response hides the loader belonging to the page it asked for.
                if (PageNumber == 1){
                    loading.setVisibility(View.GONE);
                }else{
                    bottomLoader.setVisibility(View.GONE);
                }

                Log.d("TAG", "onResponse: getBusRouteListForDriverModelclxass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Retrofit gives a null body for an unsuccessful HTTP status, so such a response
                // only hides the loader.
                if (getNotificationListModelclass == null) return;
                // an empty page marks the end of the list
                if ( getNotificationListModelclass.record.isEmpty()){
                    // Records the page number at which the data ran out, which the scroll listener
                    // then compares with the list size.
                    totalRecord = PageNumber;
                    if (PageNumber == 1){
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
                // An empty page stops here, so only pages with records reach the status check
                // below.
                if ( getNotificationListModelclass.record.isEmpty()) return;

                // Records are appended only when the server reports status true; otherwise the
                // page is dropped without a message.
                if (getNotificationListModelclass.status) {
                    try {
                        if (getNotificationListModelclass.record.isEmpty()) {
                            nodata.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            nodata.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            stDataList.addAll(getNotificationListModelclass.record);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (NullPointerException ne) {
                        nodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetNotificationListModelclass> call, Throwable t) {
                Log.e("TAG", "getNotificationList onFailure: PageNumber-" + PageNumber, t);
                if (PageNumber == 1){
                    loading.setVisibility(View.GONE);
                    // A failed first page shows the no-data view only when nothing is in the list
                    // yet.
                    if (stDataList.isEmpty()) {
                        nodata.setVisibility(View.VISIBLE);
                    }
                }else{
                    bottomLoader.setVisibility(View.GONE);
                }
            }
        });
    }


}
