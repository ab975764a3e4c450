/*
 * Fetches the user's groups from the server and lists them so one can be chosen for a live
 * recording. onCreate calls routeListApi once, and it builds a new adapter over the returned list.
 * onClick handles views with the layoutItem id: it starts RecordVideoNewActivity for that group
 * when storage is available and otherwise shows the storage-full dialog. The Done button path asks
 * for confirmation first and also needs the selected group to have at least one member. Both paths
 * set Variables.sync and Variables.isPremium to true and pass the group's server id as "groupid".
 */
package com.dornevo.bodycam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.adapter.SelectGroupListAdapter;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetGroupModelclass;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectGroupListActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView routelist;
    Intent intent;
    String latitude, longitude, altitude;
    LinearLayout nodata, loading;
    Button DoneBtn;
    Boolean isactive = false;
    GetGroupModelclass getGroupModelclass;
    SelectGroupListAdapter mAdapter;
    SimpleArcDialog mDialog;
    /**
     * Holds the records shown by mAdapter. After a response it is the response's own list, so a
     * position in it also indexes getGroupModelclass.getRecord().
     */
    List<GetGroupModelclass.Record> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_group_list_select);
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

        routelist = (RecyclerView) findViewById(R.id.routelist);
        DoneBtn = (Button) findViewById(R.id.DoneBtn);
        nodata = (LinearLayout) findViewById(R.id.nodata);
        loading = (LinearLayout) findViewById(R.id.loading);

        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        // The Done button starts hidden.
        DoneBtn.setVisibility(View.GONE);
        DoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: an empty list, then no selection (a negative position),
                // then a group without members. The first two show a toast.
                if (groups.size() == 0) {
                    Toast.makeText(SelectGroupListActivity.this, "You have not any group", Toast.LENGTH_SHORT).show();
                } else {
                    int pos = mAdapter.getSelectedPosition();
                    if (pos < 0) {
                        Toast.makeText(SelectGroupListActivity.this, "Please Select A Group", Toast.LENGTH_SHORT).show();
                    } else {
                        // A group with fewer than one member is ignored without any message.
                        if (groups.get(pos).getGroupMember() < 1) {
                            return;
                        } else {
                            // groups references getGroupModelclass.getRecord() after the response,
                            // so the selected position indexes the same list.
                            Integer groupid = getGroupModelclass.getRecord().get(mAdapter.getSelectedPosition()).getId();
                            String groupName = getGroupModelclass.getRecord().get(mAdapter.getSelectedPosition()).getGroupName();
                            new AlertDialog.Builder(SelectGroupListActivity.this).setTitle("Go Live").setMessage("Are you sure you want to Go Live on group "
                                    + groupName + "?").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The chained assignment sets both static flags to true before
                                    // recording starts.
                                    Variables.sync = Variables.isPremium = true;
                                    Intent intent = new Intent(getApplicationContext(), RecordVideoNewActivity.class);
                                    intent.putExtra("groupid", groupid);
                                    startActivity(intent);
                                    // finish removes the picker from the back stack, so leaving
                                    // the recording screen does not return here.
                                    finish();
                                }
                            }).setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                        }
                    }
                }
            }
        });
        Log.d("TAG", "onCreate:vehicleID " + PowerPreference.getDefaultFile().getInt("vehicleID"));
        routeListApi();
    }

    private void routeListApi() {
        // The loader is shown until the response or the failure arrives.
        loading.setVisibility(View.VISIBLE);
        Log.d("TAG", "routeListApi:GetBusRouteListForDriverModelclass -----" + PowerPreference.getDefaultFile().getInt("vehicleID"));
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);

        // Only the stored token is sent; the vehicleID logged above is not part of the request.
        Call<GetGroupModelclass> call = apiService.getGroup(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetGroupModelclass>() {
            @Override
            public void onResponse(@NonNull Call<GetGroupModelclass> call, @NonNull Response<GetGroupModelclass> response) {
                getGroupModelclass = response.body();
                // A null body, as Retrofit gives for an unsuccessful status, only hides the loader
                // and leaves the list empty.
                if (getGroupModelclass == null) {
                    loading.setVisibility(View.GONE);
                    return;
                }

                // This clears the old list object, which the previous adapter holds, before groups
                // is pointed at the new records.
                if (groups != null && groups.size() != 0)
                    groups.clear();

                // The field now points at the response's list rather than at a copy made here.
                groups = getGroupModelclass.getRecord();

                loading.setVisibility(View.GONE);
                // A new adapter is built for every response.
                mAdapter = new SelectGroupListAdapter(SelectGroupListActivity.this, SelectGroupListActivity.this, groups, true);

                LinearLayoutManager reLayoutManager = new LinearLayoutManager(getApplicationContext());
                // The layout manager, animator and divider are attached only once data has
                // arrived.
                routelist.setLayoutManager(reLayoutManager);
                routelist.setItemAnimator(new DefaultItemAnimator());
                routelist.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
                routelist.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(@NonNull Call<GetGroupModelclass> call, Throwable t) {
                Log.d("TAG", "onFailure:ss " + t.getMessage());
                // A failure only hides the loader and leaves an empty list with no message.
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only views with the layoutItem id are handled, and each one's tag is read back as an
        // Integer row position.
        if (view.getId() == R.id.layoutItem) {
            // With enough storage, recording starts at once with no confirmation and no member
            // check.
            if (new CommonUtilities().isStorageAvailable()) {
                final Integer groupid = (Integer) view.getTag();
                // Converts the row position into the group's server id.
                Integer groupId = getGroupModelclass.getRecord().get(groupid).getId();
                getGroupModelclass.getRecord().get(groupid).getGroupName();
                Variables.sync = true;
                Variables.isPremium = true;
                Intent intent = new Intent(getApplicationContext(), RecordVideoNewActivity.class);
                intent.putExtra("groupid", groupId);
                startActivity(intent);
                finish();
            } else {
                final Integer groupid = (Integer) view.getTag();
                Integer groupId = getGroupModelclass.getRecord().get(groupid).getId();
                // The emergency group id stored in preferences selects the WATCH_ME mode for the
                // storage dialog; every other group gets GO_LIVE.
                if (PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId) == groupId) {
                    new CommonUtilities().showStorageFullDialog(SelectGroupListActivity.this, Constants.WATCH_ME, groupId, true);
                } else {
                    new CommonUtilities().showStorageFullDialog(SelectGroupListActivity.this, Constants.GO_LIVE, groupId, true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with "from" set to "task", back opens MainActivity without
        // finishing this one. Otherwise the default back handling runs.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("task")) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
        } else {
            super.onBackPressed();
        }
    }

}
