/*
 * Loads a list of plans from the server and shows them in a vertical RecyclerView, with a loading
 * dialog during the wait and a back icon that closes the screen. onCreate builds and shows the
 * dialog, then starts the asynchronous request. The Retrofit callback refills the shared list and
 * binds a fresh adapter, while a failure only logs the error and shows a toast.
 */
package com.dornevo.bodycam.plan;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.databinding.BuyPlanBinding;
import com.dornevo.bodycam.retrofit.ApiClientRoot;
import com.dornevo.bodycam.retrofit.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BuyPlan extends AppCompatActivity {
    BuyPlanBinding binding;
    SimpleArcDialog mDialog;
    private ImageView ivBack;
    /**
     * Backing list handed to the adapter; each successful response clears and refills it rather
     * than replacing it.
     */
    ArrayList<ModelGetPlan.RecordDTO> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = DataBindingUtil.setContentView(this, R.layout.buy_plan);
        ivBack=findViewById(R.id.ivBack);
        mDialog = new SimpleArcDialog(BuyPlan.this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setTitle("Loading.. Please Wait");
        // The dialog is shown before the request starts and dismissed when any response arrives
        // or the call fails.
        mDialog.show();
        getSubscriptionPackage();


        ivBack.setOnClickListener(view1 -> finish());
    }

    private void getSubscriptionPackage() {
        Retrofit retrofit = ApiClientRoot.getApiClient(getApplicationContext());
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<ModelGetPlan> call = apiInterface.getAppVersionForPlanTwo(57);
        call.enqueue(new Callback<ModelGetPlan>() {
            @Override public void onResponse(Call<ModelGetPlan> call, Response<ModelGetPlan> response) {
                mDialog.dismiss();
                // Only an HTTP 200 with a body and a non-null record list updates the screen; any
                // other code or an empty body leaves the screen as it was and shows no message.
                if (response.code() == 200) {
                    if (response.body() != null && response.body().record != null) {
                        Log.e("reaponse", "" + response.isSuccessful());
                        Log.e("reaponse1", "" + response.body());
                        Log.e("reaponse2", "" + response);
                        list.clear();
                        list.addAll(response.body().record);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // The full screen width in pixels is passed to the adapter, for example
                        // 1080 on a display 1080 pixels wide.
                        int mVvpPageSelectPaddingDpFix = displayMetrics.widthPixels;
                        AdapterBuyPlan adapterBuyPlan = new AdapterBuyPlan(BuyPlan.this, mVvpPageSelectPaddingDpFix, list);
                        // A new layout manager and adapter are attached on each successful
                        // response, so the RecyclerView shows the latest list.
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(BuyPlan.this));
                        binding.recyclerView.setAdapter(adapterBuyPlan);
                        adapterBuyPlan.notifyDataSetChanged();
                    }
                }
            }


            @Override public void onFailure(Call<ModelGetPlan> call, Throwable t) {
                mDialog.dismiss();
                Log.e("BuyPlan", "Plan request failed", t);
                Toast.makeText(BuyPlan.this, "Unable to load plans", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity if it is destroyed while
        // the request is still pending.
        mDialog.dismiss();
        super.onDestroy();
    }
}
