/*
 * Shows the launch screen, stores the messaging token and starts background setup, then routes the
 * user onward. Setup loads preference defaults, fetches ad and emergency data, and, when online
 * with storage available, opens the local Realm database. With that database open, a logged-in
 * user who has unsynced pro videos gets an upload started. A notification launch carries a
 * "CategoryType" extra and jumps at once to the matching screen. Any other launch waits two
 * seconds and then opens the main screen or the intro slides, depending on a stored "intro" flag.
 */
package com.dornevo.bodycam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.FileUploadService;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.Variables;
import com.preference.PowerPreference;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends AppCompatActivity {

    private String date = "";
    boolean intro;
    private AppCompatActivity mActivity;
    private Realm mRealm;
    boolean updatedNeeded;
    AdSingleTon adSingleTon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_splash);

        mActivity = this;

        // The token is saved only when it is non-empty; failure and cancel listeners do nothing.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            if (!TextUtils.isEmpty(token)) {
                Log.d("ContentValues", "retrieve token successful");
                PowerPreference.getDefaultFile().setString(Constants.TOKEN, token);
            } else{
                Log.w("ContentValues", "token should not be null...");
            }
        }).addOnFailureListener(e -> {
        }).addOnCanceledListener(() -> {
        }).addOnCompleteListener(task -> Log.v("ContentValues", "This is the token : "));

        Constants.isSubscribeApiCall = true;
        PowerPreference.getDefaultFile().setDefaults(R.xml.preferences_defaults);
        // The login flag lives in a separate preference file from the defaults loaded just above.
        boolean islogin = PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin);

        adSingleTon = AdSingleTon.getInstance(mActivity);
        adSingleTon.getAdd(this);
        adSingleTon.getEmergencyNo(this);

        // Realm is configured only when both checks pass, so later screens cannot assume this
        // default configuration was set.
        if (InternetConnection.checkConnection(mActivity)) {
            if (new CommonUtilities().isStorageAvailable()) {
                Realm.init(getApplicationContext());
                // A schema version change wipes the local database instead of migrating it,
                // discarding any stored video records.
                RealmConfiguration config = new RealmConfiguration.Builder()
                        .allowWritesOnUiThread(true)
                        .schemaVersion(Variables.SchemaVersion)
                        .deleteRealmIfMigrationNeeded()
                        .name("myrealm.realm")
                        .build();
                Realm.setDefaultConfiguration(config);
                mRealm = Realm.getDefaultInstance();

                // Start uploading if a logged-in user has unsynced pro videos
                if (islogin) {
                    // One matching record is enough to start the upload service, so findFirst
                    // avoids loading the full result.
                    VideoProject objPrivateItems = mRealm.where(VideoProject.class)
                            .equalTo("isSynced", false)
                            .equalTo("isPro", true)
                            .findFirst();
                    if (objPrivateItems != null) {
                        FileUploadService.startUpload(mActivity);
                    }
                }
                // The instance is closed in this method, so only the upload service's own work
                // continues afterwards.
                mRealm.close();
            }
        }

        // This second token request only logs its success; it stores nothing.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener( task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    Log.e("token", "FCM registration token retrieved");
                });
        // MsgID carries the event ID for a live event or the group ID for an accepted invitation.
        // Each case finishes the splash so Back does not return to it.
        if (getIntent().hasExtra("CategoryType")) {
            String CategoryName = getIntent().getStringExtra("CategoryType");

            // There is no default branch, so an unrecognised category starts nothing and the
            // splash stays open.
            switch (CategoryName) {
                case "OnLBCLive":
                    //Open Live Event
                    Intent intent1 = new Intent(SplashActivity.this, RtmpVideoMapActivity.class);
                    intent1.putExtra("projectID", getIntent().getStringExtra("MsgID"));
                    startActivity(intent1);
                    finish();
                    break;
                case "OnLBCInvitationAccepted":
                    //Open the group the invitation belongs to
                    Intent intent = new Intent(getApplicationContext(), ManageGroupsActivity.class);
                    intent.putExtra("GID",getIntent().getStringExtra("MsgID"));
                    intent.putExtra("fromNotification", true);
                    startActivity(intent);
                    finish();

                    break;
                case "OnLBCInvitationReceived":
                    Intent intent3 = new Intent(SplashActivity.this, SharingAccessibilityActivity.class);
                    intent3.putExtra("fromNotification", true);
                    startActivity(intent3);
                    finish();
                    //Open Shared with Me Tab
                    break;
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PowerPreference.getFileByName("ad").getString("list");

                    Log.e("intro>>>>", "" + PowerPreference.getDefaultFile().getString("intro"));
                    // The flag is stored as text and compared case-insensitively, so "TRUE" also
                    // skips the intro.
                    if (PowerPreference.getDefaultFile().getString("intro").equalsIgnoreCase("true")) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    } else {
                        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
                        // The flag is reset before the fetch, so a failed fetch leaves it false.
                        // Either way the intro slides open once the fetch completes.
                        PowerPreference.getDefaultFile().setBoolean("isVideoAvailable", false);
                        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                String videoUrl = firebaseRemoteConfig.getString("lbc_app_tutorial_video_complete");
                                firebaseRemoteConfig.getString("lbc_app_tutorial_video_complete_thumb");
                                Log.e("videoThumbUrl:->", "" + videoUrl);
                                if (!videoUrl.isEmpty()) {
                                    PowerPreference.getDefaultFile().setBoolean("isVideoAvailable", true);
                                } else {
                                    PowerPreference.getDefaultFile().setBoolean("isVideoAvailable", false);
                                }
                                Intent intent2 = new Intent(getApplicationContext(), IntroSlideActivity.class);
                                startActivity(intent2);

                            } else {
                                Intent intent2 = new Intent(getApplicationContext(), IntroSlideActivity.class);
                                startActivity(intent2);

                            }
                        });
                    }

                    // finish runs right after the fetch is started, without waiting for it; the
                    // intro screen is launched later from the completion listener.
                    finish();
                }
            }, 2000);
        }


    }

    /**
     * Returns width and height in pixels as text, e.g. a 1080×2340 display gives "{1080,2340}".
     */
    private String getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return "{" + metrics.widthPixels + "," + metrics.heightPixels + "}";
    }


    /**
     * Only the superclass is called, so a notification delivered to a running instance is not
     * routed; routing uses the launch intent in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent_msg) {
        super.onNewIntent(intent_msg);
    }

    /**
     * Parses a "yyyy/MM/dd" string to midnight of that day and returns true only if it lies
     * strictly after the current moment. Today's date therefore returns false, because its
     * midnight has already passed.
     */
    private boolean checkDate(String oldDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        try {
            date = format.parse(oldDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date.after(new Date())) {
            System.out.println("after");
            return true;
        } else {
            System.out.println("before");
            return false;
        }
    }

}
