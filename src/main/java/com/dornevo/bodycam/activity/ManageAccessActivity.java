/*
 * Shows the signed-in user's list of shared-access records and lets them revoke one entry at a
 * time. onCreate builds the RecyclerView around the stDataList field and calls
 * getGroupMembersList, which fills that same list from the server and then notifies the adapter. A
 * tap on a row's remove view goes through onClick, which reads two view tags and asks for
 * confirmation. On confirmation it calls removeMemberApi, which deletes the row from stDataList
 * only after a 200 reply. The adapter is built over stDataList itself, so every change to that
 * list must be followed by an adapter notification on the main thread.
 */
package com.dornevo.bodycam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.adapter.ManageAccessAdapter;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetPendingRequestModelclass;
import com.dornevo.bodycam.retrofit.PostRequestVerifyModelclass;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click and long-click listener that the adapter receives, so row taps
 * come back here instead of being handled inside the adapter.
 */
public class ManageAccessActivity extends AppCompatActivity implements  View.OnClickListener ,View.OnLongClickListener{

    RecyclerView recyclerView;
    ManageAccessAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * The adapter is given this exact list, so it must be changed in place with add, remove and
     * clear, never reassigned, or the adapter would keep showing the old list.
     */
    ArrayList<GetPendingRequestModelclass.Record> stDataList =new ArrayList<>();
    DividerItemDecoration itemDecorator ;
    private FloatingActionButton addMember;
    private static final int LAUNCH_SECOND_ACTIVITY = 222;
    /**
     * Keys under which the clicked remove view carries its tags: tagKey1 holds the identifier sent
     * to the server and tagKey2 holds the row position as text.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    RelativeLayout loadingView ;
    LinearLayout nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_group_details);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        nodata = findViewById(R.id.nodata);
        nodata.setVisibility(View.GONE);

        recyclerView=findViewById(R.id.recyclerView);
        itemDecorator = new DividerItemDecoration(getApplicationContext(),DividerItemDecoration.VERTICAL);


        loadingView =findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);
        // Initialize views, RecyclerView and Adapter
        addMember = findViewById(R.id.addMember);
        getSupportActionBar().setTitle("Manage Access");


        mAdapter = new ManageAccessAdapter(getApplicationContext(),stDataList,this,this);
        // The third argument, true, is reverseLayout, so the last record is drawn at the top. With
        // records A, B and C, C appears first.
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(mAdapter);
        // Starts the only load of the list; it runs once per onCreate, and onResume does not
        // reload.
        getGroupMembersList();
        addMember.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // Loads the list of users with shared access
    private void getGroupMembersList() {
        // The spinner stays up until either callback hides it.
        loadingView.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // Sends the auth token from the default PowerPreference file with each request; the same
        // key is read again in removeMemberApi.
        Call<GetPendingRequestModelclass> call = apiService.getManageAccessList(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetPendingRequestModelclass>() {
            @Override
            public void onResponse(Call<GetPendingRequestModelclass> call, Response<GetPendingRequestModelclass> response) {

                GetPendingRequestModelclass requestsResponse = response.body();
                Log.d("TAG", "x- "+new Gson().toJson(response.body())+"   --code-"+response.code());
                loadingView.setVisibility(View.GONE);

                // A null body counts as empty, so the no-data view shows even when the status code
                // is 200.
                if (requestsResponse == null || requestsResponse.record.size()<1){
                    nodata.setVisibility(View.VISIBLE);
                }else {
                    nodata.setVisibility(View.GONE);
                }
                if ( response.code()==200){

                    // Appends rather than replaces, which is correct here only because stDataList
                    // starts empty and this method runs once.
                    stDataList.addAll(requestsResponse.record);
                    mAdapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onFailure(Call<GetPendingRequestModelclass> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        });
    }



    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onClick(View v) {

        // Only the remove view is handled; clicks on any other view are ignored.
        if (v.getId() == R.id.removeMember) {
            // Remove member
            String id = v.getTag(tagKey1).toString();
            // The position tag is stored as text and parsed here; a non-numeric tag would throw
            // NumberFormatException before the dialog opens.
            int Position = Integer.parseInt(v.getTag(tagKey2).toString());

            new AlertDialog.Builder(this)
                    .setTitle("Remove member")
                    .setMessage("Are you sure you want to remove from this group?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                           // Runs only on the positive button; the captured id and Position are
                           // the values read when the row was tapped.
                           removeMemberApi(id,Position);
                        }
                    })

                    // A null listener allows the button to dismiss the dialog and take no further action.
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }
    }

    /**
     * created_by_User_id goes in the JSON body, while position is used only to find the record
     * locally.
     */
    private void removeMemberApi(String created_by_User_id, final int position) {
        loadingView.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("created_by_User_id", created_by_User_id);
        // Holds the record object itself rather than the index, so the onResponse handler can look
        // it up again with indexOf even if positions have shifted while the request was in flight.
        final GetPendingRequestModelclass.Record record = stDataList.get(position);
        Log.e("TAG", "jsonObject>>>>>>: "+jsonObject );
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<PostRequestVerifyModelclass> call = apiService.removeFromSharedUser(PowerPreference.getDefaultFile().getString("token"),jsonObject);
        call.enqueue(new Callback<PostRequestVerifyModelclass>() {
            @Override
            public void onResponse(Call<PostRequestVerifyModelclass> call, Response<PostRequestVerifyModelclass> response) {

                PostRequestVerifyModelclass removeResponse = response.body();
                Log.d("TAG", "removePersonGroup "+new Gson().toJson(response.body())+"   --code-"+response.code());
                loadingView.setVisibility(View.GONE);

                // Only a 200 response removes the row locally; other statuses and onFailure
                // leave the list untouched.
                int index = stDataList.indexOf(record);
                if (response.code() == 200 && index >= 0) {
                    stDataList.remove(index);
                    mAdapter.notifyItemRemoved(index);
                    // Rebinds the rows after the removed one so their stored positions stay
                    // current. For example, with 5 rows and index 1 removed, size becomes 4 and
                    // rows 1 through 3 rebind.
                    mAdapter.notifyItemRangeChanged(index, stDataList.size() - index);
                }

            }

            @Override
            public void onFailure(Call<PostRequestVerifyModelclass> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }


}
