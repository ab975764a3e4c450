/*
 * Lists the users returned by getManageAccessList and lets the user remove one through
 * removeFromSharedUser after a confirmation dialog. getGroupMembersList refills stDataList in
 * place and updates the empty-state view and the tvDes text. A tap on a row's remove button
 * reaches onClick, which reads the user ID and row position from the view's tags. removeMemberApi
 * then posts the removal, takes the row out of the list, shows a toast for the result and reloads
 * the list from the server.
 */
package com.dornevo.bodycam.activity.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.adapter.ManageAccessAdapter;
import com.dornevo.bodycam.databinding.FragmentApprovedRequestBinding;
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

public class ApprovedRequestFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {

    LinearLayout nodata;
    LinearLayoutManager mLayoutManager;
    ProgressBar loadingView;
    RecyclerView recyclerView;
    ManageAccessAdapter mAdapter;
    private FloatingActionButton addMember;
    private Activity mActivity;
    DividerItemDecoration itemDecorator;
    /**
     * Rows shown by mAdapter, refilled or shortened only in place, with a notify call after each
     * change.
     */
    ArrayList<GetPendingRequestModelclass.Record> stDataList = new ArrayList<>();

    /**
     * Tag keys under which onClick reads the user ID and the row position; a view without them
     * makes getTag return null and toString throw.
     */
    int tagKey1 = -462643401, tagKey2 = -462643400;
    private static final int LAUNCH_SECOND_ACTIVITY = 222;
    private FragmentApprovedRequestBinding binding;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentApprovedRequestBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mActivity = getActivity();
        nodata = root.findViewById(R.id.nodata);
        // Hidden until the first reply decides whether the list is empty.
        nodata.setVisibility(View.GONE);
        recyclerView = root.findViewById(R.id.recyclerView);
        itemDecorator = new DividerItemDecoration(Realm.getApplicationContext(), DividerItemDecoration.VERTICAL);
        loadingView = root.findViewById(R.id.pregreess);
        addMember = root.findViewById(R.id.addMember);
        // The fragment is passed as both the click and the long-click listener; only the
        // removeMember id is handled on click.
        mAdapter = new ManageAccessAdapter(Realm.getApplicationContext(), stDataList, this, this);
        mLayoutManager = new LinearLayoutManager(Realm.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once because loadingView shows progress during the
            // load.
            binding.swipeRefresh.setRefreshing(false);
            getGroupMembersList();
        });
        getGroupMembersList();

        // The add button is hidden every time the view is created.
        addMember.setVisibility(View.GONE);

        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Fetches the list with the saved token. The empty-state decision and the row update are made
     * separately, so one reply can set both.
     */
    private void getGroupMembersList() {
        loadingView.setVisibility(View.VISIBLE);

        ApiInterface apiService = ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);
        Call<GetPendingRequestModelclass> call = apiService.getManageAccessList(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetPendingRequestModelclass>() {

            @Override
            public void onResponse(Call<GetPendingRequestModelclass> call, Response<GetPendingRequestModelclass> response) {
                GetPendingRequestModelclass getGroupMemberModelclass = response.body();
                Log.e("TAG", "x- " + new Gson().toJson(response.body()) + "   --code-" +response.code());
                loadingView.setVisibility(View.GONE);
                // Judged from the body alone, whatever the code: a null body, a null record list
                // or fewer than one record shows the empty state and hides tvDes.
                if (getGroupMemberModelclass == null || getGroupMemberModelclass.record == null || getGroupMemberModelclass.record.size() < 1) {
                    binding.tvDes.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDes.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                }

                // Rows are replaced only for a 200 reply with a record list. For example, a 200
                // reply with 0 records clears the rows, shows the empty state and shows no toast,
                // while a 500 reply with a null body shows both the empty state and the toast.
                if (response.code() == 200 && getGroupMemberModelclass != null && getGroupMemberModelclass.record != null) {
                    stDataList.clear();
                    stDataList.addAll(getGroupMemberModelclass.record);
                    mAdapter.notifyDataSetChanged();


                } else {
                    // error
                    Toast.makeText(Realm.getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetPendingRequestModelclass> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                // On a network failure the empty state is shown, but any rows already loaded stay
                // in the list.
                nodata.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.removeMember) {
            final String id = v.getTag(tagKey1).toString();
            // The position tag must be a decimal integer, or parseInt throws before the dialog
            // opens.
            final int Position = Integer.parseInt(v.getTag(tagKey2).toString());
            new AlertDialog.Builder(mActivity)
                    .setTitle("Remove member")
                    .setMessage("Are you sure you want to remove from this group?")
                    .setPositiveButton(R.string.black_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // No explicit cancel is needed; the dialog closes itself when a button
                            // is pressed, and the null listener on No just closes it.
                            removeMemberApi(id, Position);

                        }
                    })
                    .setNegativeButton(R.string.red_no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }

    }


    /**
     * Posts the removal of one user ID with the saved token. The row is found again by object when
     * the reply comes, so a reordered list still loses the right row, and the list is then
     * reloaded.
     */
    private void removeMemberApi(String getMemberUserId, final int position) {
        loadingView.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        // The ID is sent as the string read from the tag, without parsing.
        jsonObject.addProperty("created_by_User_id", getMemberUserId);
        // An out-of-range position gives null, and then no row is removed when the reply arrives.
        final GetPendingRequestModelclass.Record record = position >= 0 && position < stDataList.size() ? stDataList.get(position) : null;
        Log.e("TAG", "jsonObject>>>>>>: " + jsonObject);
        ApiInterface apiService = ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);
        Call<PostRequestVerifyModelclass> call = apiService.removeFromSharedUser(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        call.enqueue(new Callback<PostRequestVerifyModelclass>() {
            @Override
            public void onResponse(Call<PostRequestVerifyModelclass> call, Response<PostRequestVerifyModelclass> response) {

                PostRequestVerifyModelclass removeMemberModelClass = response.body();
                Log.e("TAG", "removePersonGroup " + new Gson().toJson(response.body())+"   --code-" +response.code());
                loadingView.setVisibility(View.GONE);
                int index = record == null ? -1 : stDataList.indexOf(record);
                // The row is removed for any reply code, before the toast; the reload at the end
                // rebuilds the list from the server.
                if (index >= 0) {
                    stDataList.remove(index);
                    mAdapter.notifyItemRemoved(index);
                }

                if (response.code() == 200) {
                    Toast.makeText(Realm.getApplicationContext(), "Removed Successfully", Toast.LENGTH_SHORT).show();


                } else {
                    // error
                    Toast.makeText(Realm.getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }

                getGroupMembersList();
            }

            @Override
            public void onFailure(Call<PostRequestVerifyModelclass> call, Throwable t) {
                // A network failure only hides the progress bar; the row stays and no reload runs.
                loadingView.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so other handlers can still act on it.
        return false;
    }

}
