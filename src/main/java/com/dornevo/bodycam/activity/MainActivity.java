/*
 * Runs the app's main screen: bottom navigation, a three-item floating action menu (Live, Video,
 * Audio), and the floating views that DrawFloatingCommon shows inside the container layout. On
 * create it picks the start destination from the "from" intent extra, starts a Play in-app update
 * check and, for a logged-in user, copies profile and emergency-group data from the API into
 * PowerPreference. Every resume checks for updates again, re-reads the login flag and checks the
 * four runtime permissions; if any is missing the user is sent to MandatoryPermissionActivity and
 * this screen closes. Menu taps go through the same permission gate, then subscription,
 * plan-expiry and storage checks, before a recording screen opens.
 */
package com.dornevo.bodycam.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.databinding.ActivityMainBinding;
import com.dornevo.bodycam.helper.AESCrypt;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.helper.ForceUpdateChecker;
import com.dornevo.bodycam.helper.ResponseHandler;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.ApiInterfaceProvider;
import com.dornevo.bodycam.retrofit.GetEmergencyGroupStatusModelclass;
import com.dornevo.bodycam.retrofit.GetUserInfoModelclass;
import com.preference.PowerPreference;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseNewActivity implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener, ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Request code for the overlay-settings screen; onActivityResult handles it without passing it
     * to super.
     */
    private static final int DRAW_OVER_OTHER_APP_PERMISSION = 123;
    /**
     * Single request code shared by every runtime-permission request here;
     * onRequestPermissionsResult does not read it.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;

    /**
     * Update-info task created in onCreate and consumed by inAppUpdate, which attaches its success
     * listener.
     */
    private Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * Created lazily in onStart on the first start and reused afterwards, so later starts and
     * onResume only re-show the views it did not report as initialised.
     */
    private DrawFloatingCommon drawFloatingCommon;
    /**
     * Registered in onCreate and unregistered in onDestroy; it reacts only to the DOWNLOADED
     * install status.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;
    public ImageView ivAd;

    /**
     * Read in onCreate to decide whether to fetch user data, and read again on every resume
     * because the stored login state can change while this activity is in the back stack.
     */
    private boolean isLoginFlag = false;
    NavGraph navGraph;
    public ActivityMainBinding binding;
    private RapidFloatingActionHelper rfabHelper;
    private String date = "";
    private AppCompatActivity mActivity;
    /**
     * These four permissions are always checked and requested together; a recording screen opens
     * only when all four are granted.
     */
    String mPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    String stPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String cameraPermission = Manifest.permission.CAMERA;
    String audioPermission = Manifest.permission.RECORD_AUDIO;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Request code passed to every in-app update flow; its result is not handled here and falls
     * through to super in onActivityResult.
     */
    private int RC_APP_UPDATE = 999;
    /**
     * IMMEDIATE makes Play show a full-screen update flow instead of downloading in the
     * background.
     */
    private int inAppUpdateType = AppUpdateType.IMMEDIATE;
    String TAG = "HomeActivityLOG";
    /**
     * Used only in getUserInfo to decrypt the profile fields returned by the server.
     */
    private AESCrypt aesCrypt;

    /**
     * Builds the AESCrypt instance when the activity is created. If the constructor throws,
     * aesCrypt stays null, every decrypt call in getUserInfo then throws inside its own try, and
     * the raw server value is stored.
     */
    public MainActivity() {
        try {
            aesCrypt = new AESCrypt("YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces light mode for the whole app, not just this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A 5-second minimum fetch interval lets Remote Config values be refetched almost every
        // time they are asked for.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(5)
                        .build());

        // Only log whether a token is stored, never the token itself
        Log.e("TAG", "token>>>>>>: " + !TextUtils.isEmpty(PowerPreference.getDefaultFile().getString("token")));
        Log.e("TAG", "hasPro" + PowerPreference.getDefaultFile().getBoolean("hasPro"));

        mActivity = MainActivity.this;
        // Login state is kept in its own preference file, separate from the default file that
        // holds the token and plan flags.
        isLoginFlag = PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin);

        AdSingleTon.getInstance(mActivity).getEmergencyNo(this);

        setSupportActionBar(findViewById(R.id.main_toolbar));

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        navGraph = navController.getNavInflater().inflate(R.navigation.mobile_navigation);
        // Opening with "from"="task" starts on the dashboard; any other value, or no extra, starts
        // on home.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("task")) {
            navGraph.setStartDestination(R.id.navigation_dashboard);
        } else {
            navGraph.setStartDestination(R.id.navigation_home);
        }

        // Update manager, task and install listener are all set up before inAppUpdate is called,
        // since it uses both the task and the manager.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        Log.e("Original", "original");
        // Task used to check for an available update.
        appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
        // When a flexible or background download finishes, the user is offered an INSTALL snackbar
        // instead of an automatic restart.
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            }
        };

        mAppUpdateManager.registerListener(installStateUpdatedListener);

        //checking for in app update
        inAppUpdate();
        // The start destination must be set before setGraph, because setGraph navigates straight
        // to the graph's start destination.
        navController.setGraph(navGraph);
        NavigationUI.setupWithNavController(binding.navView, navController);
        // Shows the stored "countryCode" value when it is neither null nor empty, otherwise the
        // app's default emergency number.
        if (PowerPreference.getDefaultFile().getString("countryCode") != null &&
                !PowerPreference.getDefaultFile().getString("countryCode").equals("")) {
            binding.tvNumber.setText(PowerPreference.getDefaultFile().getString("countryCode"));
        } else {
            binding.tvNumber.setText(Constants.defaultEmergencyNumber);
        }
        // The order of items decides the position handed to onRFACItemIconClick: 0 is Live, 1 is
        // Video, 2 is Audio. Adding or moving an item changes which action each tap runs.
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(getApplicationContext());
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        List<RFACLabelItem> items = new ArrayList<>();
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Live")
                .setResId(R.drawable.ic_baseline_cell_tower_24)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setWrapper(0)
        );
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Video")
                .setResId(R.drawable.ic_baseline_videocam_24)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setWrapper(1)
        );
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Audio")
                .setResId(R.drawable.ic_baseline_music_note_24)
                .setIconNormalColor(0xffd84315)
                .setIconPressedColor(0xffbf360c)
                .setWrapper(2)
        );
        rfaContent
                .setItems(items)
                .setIconShadowColor(0xff888888);
        // build() attaches the content list to the layout and button from the binding; rfabHelper
        // is then used to collapse the menu after a tap.
        rfabHelper = new RapidFloatingActionHelper(
                getApplicationContext(),
                binding.activityMainRfal,
                binding.activityMainRfab,
                rfaContent
        ).build();

        // Both requests need the stored token, so they run only for a logged-in user; each stores
        // its results asynchronously when the response arrives.
        if (isLoginFlag) {
            getUserInfo();
            getGroupstatus();
        }
    }

    /**
     * Type 2 opens the live flow and type 3 the video recorder; any other value passes the
     * permission check and does nothing. Variables.sync becomes true for every type except 3, so
     * Live sets it true and Video sets it false.
     */
    private void startRecordVideoActivity(int type) {
        Variables.sync = type != 3;
        Log.e("type", type + "");

        // Without all four permissions, nothing opens and all four are requested together; the
        // user has to tap the item again after granting.
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, stPermission) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mActivity, cameraPermission) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, audioPermission) == PackageManager.PERMISSION_GRANTED
        ) {
            // Live needs a pro plan: without hasPro the subscription popup opens; with hasPro but
            // an expired plan the expiry dialog is shown; otherwise the group picker opens.
            if (type == 2) {
                if (!PowerPreference.getDefaultFile().getBoolean("hasPro")) {
                    // FLAG_ACTIVITY_NEW_TASK is set because the intent is built from the
                    // application context.
                    Intent intent = new Intent(getApplicationContext(), SubscrptionPopup.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    if (PowerPreference.getDefaultFile().getBoolean(Constants.IS_EXPIRE)) {
                        new CommonUtilities().showPlanExpireDialog(mActivity, false);
                    } else {
                        startActivity(new Intent(getApplicationContext(), SelectGroupListActivity.class));
                    }
                }
            } else if (type == 3) {
                // When isAccountFreeOrExpire returns true the recorder opens straight away without
                // a storage check. Otherwise it opens only if isStorageAvailable is true, and if
                // not the storage-full dialog is shown with GO_VIDEO.
                if (new CommonUtilities().isAccountFreeOrExpire()) {
                    startActivity(new Intent(getApplicationContext(), RecordVideoNewActivity.class));
                } else {
                    if (new CommonUtilities().isStorageAvailable()) {
                        startActivity(new Intent(getApplicationContext(), RecordVideoNewActivity.class));
                    } else {
                        new CommonUtilities().showStorageFullDialog(MainActivity.this, Constants.GO_VIDEO, -1, false);

                    }
                }

            }
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{mPermission, stPermission, cameraPermission, audioPermission}, REQUEST_CODE_PERMISSION);
        }

    }

    /**
     * Ignores requestCode. As long as any of the four permissions is still not granted and a
     * denied one can still be asked for, it asks for all four again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When all four are granted the empty branch leaves things as they are; no recording
        // screen is opened from here.
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, stPermission) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mActivity, cameraPermission) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, audioPermission) == PackageManager.PERMISSION_GRANTED
        ) {
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, mPermission) || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, stPermission)
                || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, cameraPermission) || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, audioPermission)) {
            ActivityCompat.requestPermissions(mActivity, new String[]{mPermission, stPermission, cameraPermission, audioPermission}, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("call:-", "onPause");
    }


    /**
     * super.onBackPressed runs first, so the default back handling has already happened before the
     * graph check below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Compares the graph's own id with the home destination id; if they differ, only the start
        // destination is reset and the activity stays open.
        if (navGraph.getId() == R.id.navigation_home) {
            this.finish();
        } else {
            navGraph.setStartDestination(R.id.navigation_home);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.e("call:-", "onStart");
        // On the first start the call-me view is always shown; on later starts it is shown again
        // only when checkIsInit reports it is not initialised.
        if (null == drawFloatingCommon) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(this, binding.container, true);
        } else {
            drawFloatingCommon.showCallMeFloating(this, binding.container, !drawFloatingCommon.checkIsInit());
        }
        // drawFloatingCommon was created just above when it was null, so this check finds it set
        // and the watch-me view is shown only if checkWatchMeIsInit reports false.
        if (null == drawFloatingCommon) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(this, binding.container, true);
        } else {
            drawFloatingCommon.showWatchMeFloating(this, binding.container, !drawFloatingCommon.checkWatchMeIsInit());
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("call:-", "onStop");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the overlay settings screen only re-queries canDrawOverlays and discards
        // the result; all other request codes, including RC_APP_UPDATE, go to super.
        if (requestCode == DRAW_OVER_OTHER_APP_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs once from onCreate using the task created there. If an update is available and
     * IMMEDIATE is allowed, the Play update flow starts; else if a download is already finished,
     * the install snackbar is shown. Exceptions from adding the listener are printed and ignored.
     */
    private void inAppUpdate() {
        try {
            appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    Log.e(TAG, "appUpdateInfoTask>>>>>>: " + appUpdateInfo.updateAvailability());
                    // Checks that the platform will allow the specified type of update.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(inAppUpdateType)) {
                        // Request the update.
                        try {
                            mAppUpdateManager.startUpdateFlowForResult(
                                    // Pass the info returned by 'getAppUpdateInfo()'.
                                    appUpdateInfo,
                                    inAppUpdateType,
                                    // The current activity making the update request.
                                    MainActivity.this,
                                    // Include a request code to later monitor this update request.
                                    RC_APP_UPDATE);

                        } catch (IntentSender.SendIntentException ignored) {

                        }
                    } else {
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            popupSnackbarForCompleteUpdate();
                        } else {
                            Log.e(TAG, "checkForAppUpdateAvailability: something else");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown from three places: the install listener, inAppUpdate and onResume. The snackbar stays
     * until dismissed, and INSTALL calls completeUpdate, which restarts the app to install the
     * downloaded update.
     */
    private void popupSnackbarForCompleteUpdate() {

        try {
            Snackbar snackbar = Snackbar
                    .make(
                            findViewById(R.id.container),
                            "An update has just been downloaded.\nRestart to update",
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("INSTALL", view -> {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager.completeUpdate();
                }
            });
            // NotFoundException from this color lookup is the only exception caught; the snackbar
            // is then not shown.
            snackbar.setActionTextColor(getResources().getColor(R.color.primaryColor));
            snackbar.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("call:-", "onResume");

        //____in app update code____\\

        try {
            // Runs on every resume, including the first one right after onCreate. Unlike
            // inAppUpdate, it does not check isUpdateTypeAllowed before starting the flow.
            mAppUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(
                            appUpdateInfo -> {
                                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                    try {
                                        mAppUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                inAppUpdateType,
                                                MainActivity.this,
                                                RC_APP_UPDATE);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

            // A second, separate query so that a finished download left from an earlier session
            // still brings up the INSTALL snackbar.
            mAppUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(
                            appUpdateInfo -> {
                                // If the update is downloaded but not installed,
                                // notify the user to complete the update.
                                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                    popupSnackbarForCompleteUpdate();
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //_____code end_____\\
        isLoginFlag = PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin);
        if (isLoginFlag) {
            binding.navView.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }

            // A launch from the floating widget with an emergency group set up goes straight to
            // the recorder: the widget service is stopped if running, RecordVideoNewActivity gets
            // "from"="task" and the stored group id, and this activity finishes. Without
            // emergencyadded nothing happens here.
            if (getIntent().hasExtra("from")) {
                if (getIntent().getStringExtra("from").equals("floating")) {
                    if (PowerPreference.getDefaultFile().getBoolean(Variables.emergencyadded)) {
                        if (new Utils().isMyServiceRunning(FloatingWidgetService.class, mActivity)) {
                            stopService(new Intent(mActivity, FloatingWidgetService.class));
                        }
                        Intent intent = new Intent(mActivity, RecordVideoNewActivity.class);
                        intent.putExtra("from", "task");
                        // The group id comes from the value getGroupstatus stored; before that
                        // request succeeds, whatever was stored earlier (or the preference
                        // default) is sent.
                        intent.putExtra("groupid", PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId));
                        startActivity(intent);
                        finish();
                    }

                }
            }

        } else {

            // For a logged-out user the navigation bar is hidden, the floating views are re-shown
            // where not initialised, and the widget service is stopped.
            binding.navView.setVisibility(View.GONE);
            if (drawFloatingCommon != null) {
                drawFloatingCommon.showCallMeFloating(this, binding.container, !drawFloatingCommon.checkIsInit());
                drawFloatingCommon.showWatchMeFloating(this, binding.container, !drawFloatingCommon.checkWatchMeIsInit());
            }
            if (new Utils().isMyServiceRunning(FloatingWidgetService.class, mActivity)) {
                mActivity.stopService(new Intent(mActivity, FloatingWidgetService.class));
            }

        }
        // Runs on every resume after the login branch; if any one of the four permissions is
        // missing, the mandatory-permission screen replaces this activity.
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mActivity, stPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, cameraPermission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mActivity, audioPermission) != PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(new Intent(getApplicationContext(), MandatoryPermissionActivity.class));
            mActivity.finish();
        }
    }

    /**
     * On API 23 and above, when overlay drawing is not allowed, offers a dialog that opens the
     * system overlay settings for this package with DRAW_OVER_OTHER_APP_PERMISSION as request
     * code; "Remind me later" just closes it.
     */
    private void askForSystemOverlayPermission() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if(!Settings.canDrawOverlays(this)){
                new AlertDialog.Builder(MainActivity.this).setTitle("Draw on other apps")
                        .setMessage("Please allow LBC app to draw on other app this will allow you to go live on Watch Me from anywhere without opening the app.")
                        .setPositiveButton("Setup now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:"+ getPackageName()));
                                startActivityForResult(intent, DRAW_OVER_OTHER_APP_PERMISSION);
                            }
                        }).setNegativeButton("Remind me later", null)
                        .show();
            }
        }
    }

    // GetEmergencyGroupStatus

    private void getGroupstatus() {
        // With no connection the request is skipped and the stored emergency values keep whatever
        // they held before.
        if (!InternetConnection.checkConnection(this))
            return;

        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The token is sent as stored; getGroupstatus is called only for a logged-in user.
        Call<GetEmergencyGroupStatusModelclass> call = apiInterface.getEmergencyGroupStatus(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetEmergencyGroupStatusModelclass>() {
            @Override
            public void onResponse(Call<GetEmergencyGroupStatusModelclass> call, Response<GetEmergencyGroupStatusModelclass> response) {
                GetEmergencyGroupStatusModelclass getEmergencyGroupStatusModelclass = response.body();
                Log.d("TAG", "onResponse: getEmergencyGroupStatus status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // The five values are written only for an HTTP 200 with a body and a non-null
                // record; any other response, and any network failure, leaves the preferences
                // unchanged.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().getRecord() != null) {
                        // emergencyadded and emergencyGroupId are read later in onResume to decide
                        // whether a floating-widget launch goes straight to recording.
                        PowerPreference.getDefaultFile().setBoolean(Variables.emergencyadded, getEmergencyGroupStatusModelclass.getRecord().isEmergencySetup());
                        PowerPreference.getDefaultFile().setString(Variables.StreamingUrl, getEmergencyGroupStatusModelclass.getRecord().getStreamingServer());
                        PowerPreference.getDefaultFile().setString(Variables.RTMPServer, getEmergencyGroupStatusModelclass.getRecord().getRTMPServer());
                        PowerPreference.getDefaultFile().setString(Variables.SignalRServer, getEmergencyGroupStatusModelclass.getRecord().getSignalRServer());
                        PowerPreference.getDefaultFile().setInt(Variables.emergencyGroupId, getEmergencyGroupStatusModelclass.getRecord().getEmergencyGroupID());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetEmergencyGroupStatusModelclass> call, Throwable t) {

            }
        });
    }

    /**
     * Unlike getGroupstatus, this does no connectivity check first; a failed call ends in the
     * empty onFailure and stored values stay as they were.
     */
    private void getUserInfo() {
        ApiInterfaceProvider.getInstance(getApplicationContext()).getApiInterface().getUserInfo(PowerPreference.getDefaultFile().getString("token")).enqueue(new Callback<GetUserInfoModelclass>() {
            @Override
            public void onResponse(Call<GetUserInfoModelclass> call, Response<GetUserInfoModelclass> response) {
                GetUserInfoModelclass getUserInfoModelclass = response.body();
                Log.d("TAG", "onResponse: getUserInfoModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // ResponseHandler decides from the code and success flag whether the body is used
                // at all.
                if (ResponseHandler.handleResp(response.code(), response.isSuccessful(), getApplicationContext())) {

                    if (getUserInfoModelclass != null) {
                        if (getUserInfoModelclass.getRecord() != null) {
                            // Each of the four personal fields is decrypted on its own; if
                            // decrypting one throws, that field is stored as received and the
                            // others are still tried.
                            try {
                                PowerPreference.getDefaultFile().putString("userfname", aesCrypt.decrypt(getUserInfoModelclass.getRecord().getFirstName()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("userfname", getUserInfoModelclass.getRecord().getFirstName());
                                e.printStackTrace();
                            }

                            try {
                                PowerPreference.getDefaultFile().putString("userlname", aesCrypt.decrypt(getUserInfoModelclass.getRecord().getLastName()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("userlname", getUserInfoModelclass.getRecord().getLastName());
                                e.printStackTrace();
                            }

                            try {
                                PowerPreference.getDefaultFile().putString("useremail", aesCrypt.decrypt(getUserInfoModelclass.getRecord().getEmail()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("useremail", getUserInfoModelclass.getRecord().getEmail());
                                e.printStackTrace();
                            }

                            try {
                                PowerPreference.getDefaultFile().putString("usermobile", aesCrypt.decrypt(getUserInfoModelclass.getRecord().getMobile()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("usermobile", getUserInfoModelclass.getRecord().getMobile());
                                e.printStackTrace();
                            }

                            // The referral code is stored as received, without decryption.
                            PowerPreference.getDefaultFile().putString("referralCode", getUserInfoModelclass.getRecord().getReferralCode());

                            // Store the mobile number as plain digits, last 10 only
                            try {
                                // Decrypts the mobile a second time to store a plain-digit version
                                // over the value stored just above.
                                String mobile = aesCrypt.decrypt(getUserInfoModelclass.getRecord().getMobile()).replace("+", "").replace("(", "").replace(")", "").replace("-", "");
                                // Throws when fewer than 10 characters remain. The outer catch
                                // then leaves usermobile as stored above. Spaces are not removed.
                                // Example: "+1(555)123-4567" becomes "15551234567", which is cut
                                // to "5551234567".
                                mobile = mobile.substring(mobile.length() - 10);
                                try {
                                    PowerPreference.getDefaultFile().setString("usermobile", mobile);
                                } catch (Exception e2) {
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            // The stored image is kept when the server sends an empty or missing
                            // photo URL.
                            if (!TextUtils.isEmpty(getUserInfoModelclass.getRecord().getProfilePhotoURL())) {
                                PowerPreference.getDefaultFile().putString("userimage", getUserInfoModelclass.getRecord().getProfilePhotoURL());
                            }
                        } else {
                            // Shown when the response passes ResponseHandler but the record is
                            // null; a null body shows nothing.
                            Toast.makeText(getApplicationContext(), "Couldn't work", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserInfoModelclass> call, Throwable t) {

            }
        });
    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        rfabHelper.collapseContent();
        // The switch keys on the list position, not on the wrapper value set on each item,
        // although here both are 0, 1 and 2.
        switch (position) {
            case 0:
                // Live
                startRecordVideoActivity(2);
                break;
            case 1:
                // Video
                startRecordVideoActivity(3);
                // Sets sync to false after startRecordVideoActivity(3), which also set it false,
                // so it is false whether or not the recorder opened.
                Variables.sync = false;
                break;
            case 2:
                // Audio
                startRecordAudioActivity();
                break;
        }

    }

    /**
     * Label taps are ignored; only icon taps start an action.
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {

    }

    /**
     * Same four-permission gate as the video path. With all four granted, a free or expired
     * account opens the audio recorder directly; otherwise it opens only if storage is available,
     * and if not the storage-full dialog is shown with GO_AUDIO.
     */
    private void startRecordAudioActivity() {
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, stPermission) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mActivity, cameraPermission) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, audioPermission) == PackageManager.PERMISSION_GRANTED
        ) {
            rfabHelper.collapseContent();
            if (new CommonUtilities().isAccountFreeOrExpire()) {
                startActivity(new Intent(getApplicationContext(), RecordAudioActivity.class));
            } else {
                if (new CommonUtilities().isStorageAvailable()) {
                    startActivity(new Intent(getApplicationContext(), RecordAudioActivity.class));
                } else {
                    new CommonUtilities().showStorageFullDialog(MainActivity.this, Constants.GO_AUDIO, -1, false);

                }
            }
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{mPermission, stPermission, cameraPermission, audioPermission}, REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * "Update" opens updateUrl through redirectStore. "No, thanks" closes this activity when
     * forceUpdate is true and only closes the dialog when it is false.
     */
    @Override
    public void onUpdateNeeded(String updateUrl, Boolean forceUpdate) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setTitle("New version available")
                .setMessage("Please, update app to new version to continue .")
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        }).setNegativeButton("No, thanks",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e(TAG, "forceUpdate>>>>>: " + String.valueOf(forceUpdate));
                                if (forceUpdate) {
                                    MainActivity.this.finish();
                                } else {
                                    dialog.dismiss();
                                }

                            }
                        }).create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener registered in onCreate, before super, so no install event
        // reaches the snackbar code while the activity is being destroyed.
        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        super.onDestroy();
    }


    /**
     * Opens updateUrl in whatever app handles ACTION_VIEW for it, in a new task.
     */
    private void redirectStore(String updateUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
