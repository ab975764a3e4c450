/*
 * Shows the members of one group, named by the "id" and "name" extras, in a RecyclerView filled
 * from getGroupContactList using the stored token. The list loads with a spinner on create. It
 * reloads without the spinner when an "on_notification_lbc" broadcast of type
 * OnLBCInvitationAccepted arrives while the screen is started, and when AddNewMemberActivity
 * returns RESULT_OK. It reloads with the spinner after every removal attempt. Tapping a
 * removeMember view asks for confirmation, then calls removePersonGroup with the e-mail held in
 * that view's tag. Back and the info item use the "fromNotification" and "from" extras to decide
 * whether to rebuild MainActivity's task or just go back.
 */
package com.dornevo.bodycam.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.dornevo.bodycam.adapter.GroupDetailsAdapter;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.BasicModelclass;
import com.dornevo.bodycam.retrofit.GetGroupContactListModelclass;
import com.preference.PowerPreference;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupDetailsActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
    RecyclerView recyclerView;
    GroupDetailsAdapter mAdapter;
    DividerItemDecoration itemDecorator;
    LinearLayoutManager mLayoutManager;
    ProgressBar loadingView;
    LinearLayout nodata;
    /**
     * The group ID from the "id" extra, 0 when the extra is absent. It is used for loading, for
     * removal and for AddNewMemberActivity.
     */
    int id = 0;
    private LinearLayout addMember;
    String name = "";
    /**
     * True only when the "from" extra equals "Login". It is passed on to AddNewMemberActivity.
     */
    private boolean isFromLogin;
    private ConstraintLayout container;
    /**
     * Created on the first onStart and reused on later starts, so the floating buttons are set up
     * once per instance.
     */
    private DrawFloatingCommon drawFloatingCommon;
    /**
     * The request code that onActivityResult matches to tell the add-member result apart from
     * others.
     */
    private static final int LAUNCH_SECOND_ACTIVITY = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_group_details);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if the toolbar did not become the action bar, rather than
        // later at setTitle.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);

        nodata = (LinearLayout) findViewById(R.id.nodata);
        nodata.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        itemDecorator = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        loadingView = (ProgressBar) findViewById(R.id.loadingView1);
        addMember = findViewById(R.id.llAdd);
        container = findViewById(R.id.container);

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        name = intent.getStringExtra("name");
        if (intent.hasExtra("from")) {
            String from = intent.getStringExtra("from");
            isFromLogin = from.equals("Login");
        }
        getSupportActionBar().setTitle(name);
        // Passing true shows the spinner for the first load only. Refreshes from broadcasts and
        // results pass false.
        getGroupMembersList(id, true);

        addMember.setOnClickListener(view -> {
            Intent i = new Intent(GroupDetailsActivity.this, AddNewMemberActivity.class);
            i.putExtra("id", id);
            i.putExtra("name", name);
            i.putExtra("isAdd", true);
            i.putExtra("isFromLogin", isFromLogin);
            startActivityForResult(i, LAUNCH_SECOND_ACTIVITY);
        });
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the notify_type value OnLBCInvitationAccepted triggers a silent reload; other
            // values on this action are ignored.
            if (intent.getAction().equals("on_notification_lbc")) {
                if (intent.hasExtra("notify_type") &&
                        intent.getStringExtra("notify_type").equals("OnLBCInvitationAccepted")) {
                    Log.e("notification>>", "OnLBCInvitationAccepted");
                    getGroupMembersList(id, false);
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("on_notification_lbc");
        // Registered here and unregistered in onStop, so broadcasts are only received while the
        // screen is started.
        registerReceiver(broadcastReceiver, filter);
        // On the first start the call-me button gets true. On later starts it gets the negation of
        // checkIsInit().
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(this, container, true);
        } else
            drawFloatingCommon.showCallMeFloating(this, container, !drawFloatingCommon.checkIsInit());
        // The block above has already assigned drawFloatingCommon, so this check is false and
        // watch-me always goes through the else branch, using the negation of
        // checkWatchMeIsInit().
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(this, container, true);
        } else
            drawFloatingCommon.showWatchMeFloating(this, container, !drawFloatingCommon.checkWatchMeIsInit());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // A notification launch takes priority over the "from" extra.
        if (getIntent().hasExtra("fromNotification")) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
            // This opens MainActivity in a new task and finishes this activity along with those
            // below it that share its affinity.
            finishAffinity();
        } else if (getIntent().hasExtra("from")) {
            String from = getIntent().getStringExtra("from");
            switch (from) {
                case "Login":
                    Intent intent = new Intent(GroupDetailsActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the existing task, so MainActivity
                    // becomes its only root and back from there does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    super.onBackPressed();
            }
        } else
            super.onBackPressed();
    }

    private void getGroupMembersList(int id, Boolean isonCreate) {
        // The flag only controls the spinner; the request and its handling are the same either
        // way.
        if (isonCreate) {
            loadingView.setVisibility(View.VISIBLE);
        }

        Log.e("TAG", "getGroupMembersList:id>>>>>>>>> " + id);

        // The token is read from the default preference file on each call, so a token saved in the
        // meantime is used.
        Call<GetGroupContactListModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getGroupContactList(PowerPreference.getDefaultFile().getString("token"), id);
        call.enqueue(new Callback<GetGroupContactListModelclass>() {
            @Override
            public void onResponse(Call<GetGroupContactListModelclass> call, Response<GetGroupContactListModelclass> response) {

                GetGroupContactListModelclass s = response.body();

                Log.d("TAG", "x- " + new Gson().toJson(response.body()) + "   --code-" + response.code());

                // The spinner is hidden for every reply, before the code is checked.
                loadingView.setVisibility(View.GONE);

                // Only a 200 reply rebuilds the list; other codes leave the current adapter in
                // place.
                if (response.code() == 200) {
                    // nodata is only updated when the record list is non-null; a null list leaves
                    // it as it was.
                    if (s.getRecord() != null) {
                        if (s.getRecord().size() < 1) {
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            nodata.setVisibility(View.GONE);
                        }
                    }
                    // A fresh adapter replaces the old one on every load. This activity is passed
                    // twice, matching its roles as the click and long-click listener.
                    mAdapter = new GroupDetailsAdapter(getApplicationContext(), s.getRecord(), GroupDetailsActivity.this, GroupDetailsActivity.this);
                    // The third argument reverses the layout, so item 0 is drawn at the bottom and
                    // later items stack above it.
                    mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, true);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<GetGroupContactListModelclass> call, Throwable t) {
                // On failure the empty-state view is shown, but any adapter from an earlier load
                // stays attached.
                loadingView.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onStop() {
        // This undoes the registration from onStart; the field is set when the activity is built,
        // so the null check passes.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.group_details_add_person, menu);
        // The info item is visible only when a "from" extra was supplied.
        menu.findItem(R.id.action_info).setVisible(getIntent().hasExtra("from"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_info:
                // This rebuilds MainActivity in a cleared task, the same as the back path for
                // "Login".
                Intent intent = new Intent(GroupDetailsActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads the number (DATA1) and display name from the first row of the returned contact URI
     * into locals. Exceptions are printed, and the cursor is closed in finally.
     */
    private void contactPicked(Intent data) {
        Cursor cursor = null;
        try {
            Uri uri = data.getData();
            cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1);
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

            String number = cursor.getString(phoneIndex);
            String name = cursor.getString(nameIndex);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onClick(View view) {
        // The view's tag is taken as the member's e-mail and sent to removePersonGroup after the
        // user confirms.
        if (view.getId() == R.id.removeMember) {
            String peopleEmail = view.getTag().toString();
            new AlertDialog.Builder(GroupDetailsActivity.this)
                    .setTitle("Remove member")
                    .setMessage("Are you sure you want to remove this member?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The field id is used, so removal always targets the group this
                            // screen was opened for.
                            removeMemberApi(id, peopleEmail);
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    private void removeMemberApi(int id, String peopleEmail) {
        // The spinner is shown here and hidden in both callbacks before the list reload shows it
        // again.
        loadingView.setVisibility(View.VISIBLE);
        Call<BasicModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).removePersonGroup(PowerPreference.getDefaultFile().getString("token"), id, peopleEmail);
        call.enqueue(new Callback<BasicModelclass>() {
            @Override
            public void onResponse(Call<BasicModelclass> call, Response<BasicModelclass> response) {

                BasicModelclass s = response.body();

                Log.d("TAG", "removePersonGroup " + new Gson().toJson(response.body()) + "   --code-" + response.code());

                loadingView.setVisibility(View.GONE);

                // The toast needs a 200 reply, but the list reloads after any reply and after
                // failure, so the screen matches the server either way.
                if (response.code() == 200) {
                    Toast.makeText(getApplicationContext(), "Removed Successfully", Toast.LENGTH_SHORT).show();
                }
                getGroupMembersList(id, true);
            }

            @Override
            public void onFailure(Call<BasicModelclass> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                getGroupMembersList(id, true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            // Only RESULT_OK from AddNewMemberActivity triggers a reload, and it is silent because
            // false is passed.
            if (resultCode == Activity.RESULT_OK) {
                String returnString = data.getStringExtra("result");
                getGroupMembersList(id, false);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves long presses unconsumed, so they fall through to normal handling.
        return false;
    }
}
