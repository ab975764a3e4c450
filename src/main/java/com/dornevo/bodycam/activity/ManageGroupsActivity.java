/*
 * Lists the user's groups from the server, opens a group's details on tap, deletes a group after
 * confirmation, and links to group creation. onResume reloads the list through getallGroups when a
 * connection is available; deleting a group and returning from the create screen also call
 * getallGroups. Each successful load builds a new GroupListAdapter over the returned records and
 * replaces the old one. When the activity is opened with "fromNotification" and "GID" extras, the
 * first successful load also opens the matching group's details. onStart attaches the two floating
 * buttons through one shared DrawFloatingCommon, and onCreate opens a Realm instance that
 * onDestroy closes.
 */
package com.dornevo.bodycam.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.adapter.GroupListAdapter;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.BasicModelclass;
import com.dornevo.bodycam.retrofit.GetGroupModelclass;
import com.preference.PowerPreference;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both click and long-click listener for the adapter's rows; long clicks are not consumed.
 */
public
class ManageGroupsActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    LinearLayout nodata;
    RecyclerView recyclerView;
    Realm mRealm;
    GroupListAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    DividerItemDecoration itemDecorator;
    ProgressBar progressBar;
    List<GetGroupModelclass.Record> groups;
    LinearLayout shareFab;
    private DrawFloatingCommon drawFloatingCommon;
    private ConstraintLayout container;
    /**
     * Request code used to match the CreateNewGroupsActivity result in onActivityResult.
     */
    private int LAUNCH_SECOND_ACTIVITY = 111;

    /**
     * Guards the notification deep link so it fires at most once per activity instance, even
     * though getallGroups runs on every resume.
     */
    private boolean isCallApiSecondTime = false;

    @Override
    protected
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_manage_groups);
        // Resets the guard for a freshly created activity, so a new launch from a notification can
        // open its group again.
        isCallApiSecondTime = false;
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);



        // Sets the process-wide default Realm configuration before getDefaultInstance below.
        // deleteRealmIfMigrationNeeded means a schema change that needs a migration deletes the
        // stored data instead of failing.
        Realm.init(getApplicationContext());
        Realm.setDefaultConfiguration(
                new RealmConfiguration.Builder()
                        .allowWritesOnUiThread(true)
                        .schemaVersion(Variables.SchemaVersion)
                        .deleteRealmIfMigrationNeeded()
                        .name("myrealm.realm")
                        .build());
        // This instance belongs to the activity and is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        nodata = findViewById(R.id.nodata);
        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerView);
        shareFab = findViewById(R.id.llAdd);
        container = findViewById(R.id.container);

        // Opens the create screen for a result; a RESULT_OK return reloads the list through
        // onActivityResult.
        shareFab.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), CreateNewGroupsActivity.class);
            startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY);
        });


    }

    @Override
    protected
    void onStart() {
        super.onStart();
        // On the first start the call-me button is shown with a forced initialisation; on later
        // starts it initialises only if checkIsInit reports it has not been set up.
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(ManageGroupsActivity.this, container, true);
        } else {
            drawFloatingCommon.showCallMeFloating(ManageGroupsActivity.this, container, !drawFloatingCommon.checkIsInit());
        }

        // The block above has already set drawFloatingCommon, so this always takes the else
        // branch, and checkWatchMeIsInit decides whether the watch-me button initialises.
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(ManageGroupsActivity.this, container, true);
        } else {
            drawFloatingCommon.showWatchMeFloating(ManageGroupsActivity.this, container, !drawFloatingCommon.checkWatchMeIsInit());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public
    void onBackPressed() {
        // When nothing sits below this screen in the task, Back would leave the app. Instead it
        // starts MainActivity and finishAffinity closes this task's activities.
        if (isTaskRoot()) {
            startActivity(new Intent(ManageGroupsActivity.this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without a connection only the dialog is shown and the list keeps whatever it last
        // displayed.
        if (!InternetConnection.checkConnection(this)) new Utils().dialogInternetConnection(this);
        else {
             getallGroups(true);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }


    @Override
    protected
    void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null and isClosed checks cover an onCreate that failed before mRealm was assigned
        // and a double close.
        if (mRealm != null && !mRealm.isClosed()) mRealm.close();
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.emergencyLayout) {
            // Reads the same two tag keys the access screen uses; the second tag must parse as an
            // int.
            String id = v.getTag(-462643401).toString();
            int Position = Integer.parseInt(v.getTag(-462643400).toString());
            Log.d("TAG", "onCljhjhjick: " + id + "--" + Position);

            Intent intent = new Intent(getApplicationContext(), GroupDetailsActivity.class);
            // The parsed integer tag is sent as "id" and the string tag as "name" to
            // GroupDetailsActivity.
            intent.putExtra("id", Position);
            intent.putExtra("name", id);
            startActivity(intent);

        }
        if (v.getId() == R.id.removeMember) {
            // The delete view stores the group id as its plain tag, with no key, unlike the row
            // tags read above.
            int Grpid = Integer.parseInt(v.getTag().toString());

            new AlertDialog.Builder(this)
                    .setTitle("Delete Group")
                    .setMessage("Are you sure you want to Delete this Group?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            deleteGroupApiCall(Grpid);

                        }
                    })

                    // A null listener allows the button to dismiss the dialog and take no further action.
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }
    }


    /**
     * Whether the delete succeeds, fails or gets no reply, the list is reloaded afterwards so the
     * screen matches the server.
     */
    private void deleteGroupApiCall(final int Grpid) {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<BasicModelclass> call = apiService.removeGroup(PowerPreference.getDefaultFile().getString("token"), Grpid);
        call.enqueue(new Callback<BasicModelclass>() {
            @Override
            public void onResponse(Call<BasicModelclass> call, Response<BasicModelclass> response) {

                BasicModelclass deleteResponse = response.body();
                Log.e("TAG", "x- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                progressBar.setVisibility(View.GONE);

                if (response.code() == 200) {
                    Toast.makeText(getApplicationContext(), "Deleted Successfully", Toast.LENGTH_SHORT).show();
                } else if (deleteResponse != null) {
                    Log.e("error-->", "" + response.body().message);
                    Log.e("error-->", "" + response.body().toString());
                }
                // Reloads on every status code, including errors, after logging the error message
                // when a body came back.
                getallGroups(true);
            }

            @Override
            public void onFailure(Call<BasicModelclass> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getallGroups(true);
            }
        });
    }


    /**
     * showProgressDialog is false only for the reload after group creation, where the spinner is
     * not shown first. Every reply still hides it.
     */
    private
    void getallGroups(boolean showProgressDialog) {
        if (showProgressDialog) progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<GetGroupModelclass> call = apiService.getGroup(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetGroupModelclass>() {
            @Override
            public void onResponse(Call<GetGroupModelclass> call, Response<GetGroupModelclass> response) {
                GetGroupModelclass groupsResponse = response.body();
                progressBar.setVisibility(View.GONE);
                Log.d("TAG", "onResponse: GetGroupModelclass " + "status- " +new Gson().toJson(groupsResponse));


                // This empties the list the previous adapter holds before groups is pointed at the
                // new records.
                if (groups != null && groups.size() != 0) {
                    groups.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                }

                // groups now points at the new records, or null when there is no body, so a later
                // reload clears this list rather than the old one.
                groups = groupsResponse != null ? groupsResponse.getRecord() : null;

                if (groups == null || groups.size() == 0) nodata.setVisibility(View.VISIBLE);
                else nodata.setVisibility(View.GONE);

                // Only a 200 reply rebuilds the adapter and layout manager; any other status
                // leaves the old adapter in place, already cleared above.
                if (response.code() == 200) {
                    // A new adapter is created on every successful load instead of updating one,
                    // so the adapter and the groups list always stay paired.
                    mAdapter = new GroupListAdapter(getApplicationContext(), groups, ManageGroupsActivity.this, ManageGroupsActivity.this);
                    mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                    recyclerView.setAdapter(mAdapter);

                    // Runs on the first successful load only; the extras remain on the intent, so
                    // later reloads would match them again without the flag.
                    if (getIntent().hasExtra("fromNotification") && !isCallApiSecondTime) {
                        isCallApiSecondTime = true;
                        if (groups != null && groups.size() > 0 && getIntent().hasExtra("GID")) {
                            // GID arrives as a string and is parsed. For GID "12", the loop opens
                            // details for the first group whose getId() is 12 and then stops; if
                            // none matches, nothing opens.
                            int Id = Integer.parseInt(getIntent().getStringExtra("GID"));
                            for (int index = 0; index < groups.size(); index++) {
                                if (groups.get(index).getId() == Id) {
                                    Intent intent = new Intent(getApplicationContext(), GroupDetailsActivity.class);
                                    intent.putExtra("id", Id);
                                    intent.putExtra("name", groups.get(index).getGroupName());
                                    startActivity(intent);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetGroupModelclass> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs before onResume when the screen comes back, so a RESULT_OK return reloads the
        // list here and again in onResume.
        if (requestCode == LAUNCH_SECOND_ACTIVITY && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            // The result string is read but not used; the reload alone brings in the new group.
            getallGroups(false);

        }
    }


}
