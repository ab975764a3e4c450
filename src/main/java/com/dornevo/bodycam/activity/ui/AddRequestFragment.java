/*
 * Shows the pending requests fetched from the server in a swipe-to-refresh list and lets the user
 * accept or reject each one. getRequests loads the records with the saved token and refills
 * stDataList in place, followed by notify calls on mAdapter, which was built from that list. A tap
 * on a row's accept or reject button reaches onClick, which reads the request ID and row position
 * from the view's tags and asks for confirmation. postRequestVerifyapi then posts the decision,
 * removes the row on a 200 reply and reloads the list, while a modal loader blocks input.
 */
package com.dornevo.bodycam.activity.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import com.dornevo.bodycam.databinding.FragmentPendingRequestBinding;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetPendingRequestModelclass;
import com.dornevo.bodycam.retrofit.PostRequestVerifyModelclass;
import com.preference.PowerPreference;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRequestFragment extends Fragment implements View.OnClickListener{


    private FragmentPendingRequestBinding binding;
    private RecyclerView recyclerView;
    LinearLayout nodata;
    GetPendingRequestAdapter mAdapter;
    SimpleArcDialog mDialog;
    LinearLayoutManager mLayoutManager;
    RelativeLayout loading;
    private Activity mActivity;
    EditText etName;
    GetPendingRequestModelclass getPendingRequestModelclass;
    /**
     * Rows shown by mAdapter; it is only cleared, refilled or shortened in place and never
     * reassigned, and each change is followed by a notify call on the adapter.
     */
    ArrayList<GetPendingRequestModelclass.Record> stDataList =new ArrayList<>();
    /**
     * Tag keys under which onClick reads the request ID and the row position from the clicked
     * button; a view without these tags returns null from getTag, and the toString call then
     * throws.
     */
    int tagKey1 = -462643401, tagKey2 = -462643400;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPendingRequestBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mActivity = getActivity();
        // Neither an outside touch nor back can close this loader, so it stays up until a callback
        // of postRequestVerifyapi calls hide.
        mDialog = new SimpleArcDialog(mActivity);
        mDialog.setConfiguration(new ArcConfiguration(mActivity));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        recyclerView = root.findViewById(R.id.notifiRecycler);
        nodata = root.findViewById(R.id.nodata);
        // The fragment itself is handed to the adapter as the third argument; its onClick handles
        // only the reject and accept view ids.
        mAdapter = new GetPendingRequestAdapter(stDataList, Realm.getApplicationContext(),this);
        mLayoutManager = new LinearLayoutManager(Realm.getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(Realm.getApplicationContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once because getRequests shows binding.progressBar
            // while it loads.
            binding.swipeRefresh.setRefreshing(false);
            getRequests();
        });

        getRequests();


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.reject){
            final String ID = v.getTag(tagKey1).toString();
            // The position tag must hold a decimal integer, or parseInt throws a
            // NumberFormatException before any dialog opens.
            final int Position = Integer.parseInt(v.getTag(tagKey2).toString());

            new AlertDialog.Builder(mActivity)
                    .setTitle("Reject Request")
                    .setMessage("Are you sure want to reject request?")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            dialog.cancel();
                            // false marks a rejection in the posted status field.
                            postRequestVerifyapi(ID,false,Position);

                        }
                    })
                    .setNegativeButton(R.string.red_no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();



        }else if(v.getId()==R.id.accept){
            final String ID = v.getTag(tagKey1).toString();
            final int Position = Integer.parseInt(v.getTag(tagKey2).toString());
            new AlertDialog.Builder(mActivity)
                    .setTitle("Accept Request")
                    .setMessage("Do you want to confirm Accept request?")
                    .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog2, int whichButton2) {

                                    dialog2.cancel();
                                    // true marks an acceptance in the posted status field.
                                    postRequestVerifyapi(ID,true,Position);
                                }
                            }

                    )
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog2, int whichButton2) {
                            dialog2.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();




        }
    }


    /**
     * Builds a body of the numeric request ID and the accept flag and posts it with the saved
     * token. The row is looked up again by object when the reply arrives, so it is still found if
     * the list shifted while the call was in flight.
     */
    private void postRequestVerifyapi(String requestId, boolean status, final int position){

        JsonObject jsonObject = new JsonObject();
        // The ID is sent as a number, so a non-numeric ID throws here before anything is sent or
        // shown.
        jsonObject.addProperty("requestID",Integer.parseInt(requestId));
        jsonObject.addProperty("status",status);
        // The clicked record is kept instead of its index because a refresh may reorder stDataList
        // before the reply. For example, a click at position 2 followed by a reload that adds one
        // row above it gives indexOf 3 later, so the right row is removed. An out-of-range
        // position gives null and no row is removed.
        final GetPendingRequestModelclass.Record record = position >= 0 && position < stDataList.size() ? stDataList.get(position) : null;

        Log.d("TAG", "postRequestVerifyapi: " +jsonObject.toString());
        mDialog.show();
        ApiInterface apiService = ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);
        Call<PostRequestVerifyModelclass> call = apiService.postRequestVerify(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        call.enqueue(new Callback<PostRequestVerifyModelclass>() {
            @Override
            public void onResponse(Call<PostRequestVerifyModelclass> call, Response<PostRequestVerifyModelclass> response) {
                PostRequestVerifyModelclass postRequestVerifyModelclass = response.body();
                Log.d("TAG", "onResponse:postRequestVerifyModelclass " + new Gson().toJson(postRequestVerifyModelclass) );

                // -1 when the record was not captured or is no longer in the list.
                int index = record == null ? -1 : stDataList.indexOf(record);
                if (response.code() == 200 && index >= 0) {
                    // The row that was clicked is removed, so it disappears before the list is
                    // fetched again.
                    stDataList.remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
                // The list is reloaded after every reply, whatever its code; a failed call only
                // hides the loader and keeps the rows as they are.
                mDialog.hide();
                getRequests();
            }

            @Override
            public void onFailure(Call<PostRequestVerifyModelclass> call, Throwable t) {
                Log.d("TAG", "onResponse:postRequestVerifyModelclass-Error " + t);
                mDialog.hide();

            }
        });
    }


    /**
     * Fetches the pending requests with the saved token and replaces the rows on a 200 reply whose
     * status is true. Other codes leave the rows and the empty-state view as they were.
     */
    private void getRequests() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);
        Log.e("TAG", "getRequests:>>>>>>> ");
        Call<GetPendingRequestModelclass> call = apiService.getPendingRequest(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetPendingRequestModelclass>() {
            @Override
            public void onResponse(Call<GetPendingRequestModelclass> call, Response<GetPendingRequestModelclass> response) {
                // Stored in a field so the callbacks and later code read the last reply; Retrofit
                // leaves the body null for error codes.
                getPendingRequestModelclass = response.body();
                Log.e("TAG", "onResponse: getPendingRequestModelclass status- " + new Gson().toJson(response.body())+"   --code-" +response.code());
                binding.progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    if (getPendingRequestModelclass.status) {
                        try {
                            // An empty record list clears the rows and shows the empty state. For
                            // example, after the last pending request is accepted, the reload
                            // returns 0 records and the list becomes blank.
                            if (getPendingRequestModelclass.record.size() == 0) {
                                stDataList.clear();
                                mAdapter.notifyDataSetChanged();
                                nodata.setVisibility(View.VISIBLE);
                            } else {
                                nodata.setVisibility(View.GONE);
                                stDataList.clear();
                                stDataList.addAll(getPendingRequestModelclass.record);
                                mAdapter.notifyDataSetChanged();

                            }
                        } catch (NullPointerException e) {
                            // Reached when the record list is null and size() throws; the empty
                            // state is shown but the old rows stay in stDataList.
                            nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false status shows the empty state but leaves any earlier rows in the
                        // list.
                        nodata.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onFailure(Call<GetPendingRequestModelclass> call, Throwable t) {
                // On a network failure only the progress bar is hidden; the rows and empty state
                // stay as before.
                binding.progressBar.setVisibility(View.GONE);
            }
        });


    }
}
