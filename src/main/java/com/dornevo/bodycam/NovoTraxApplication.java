/*
 * Sets up process-wide services once at startup: preferences, Firebase and Remote Config, a Realm
 * default configuration, and the downloader. It then holds the device's latest location, which the
 * whole app shares. Each new location from setLocation is passed to weakly held delegates,
 * reverse-geocoded into an address, and appended to the current project's location.txt while a
 * recording runs; a one-second timer also retries that append. Unsynced VideoProject records are
 * pushed to the server in two steps: uploadProjectCreate posts the project metadata, then
 * uploadFiles sends the media and location track and marks the record synced. An expired token
 * clears all stored preferences and logs in again using only device identity.
 */
package com.dornevo.bodycam;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.NetworkChangeReceiver;
import com.dornevo.bodycam.activity.AddScreenActivity;
import com.dornevo.bodycam.activity.SplashActivity;
import com.dornevo.bodycam.customclasses.EmergencyCallWidgetService;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.AESCrypt;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.FindRealmObject;
import com.dornevo.bodycam.helper.LocationChangeDelegate;
import com.dornevo.bodycam.helper.NetworkUtility;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.FcmApiModelclass;
import com.dornevo.bodycam.retrofit.PostProjectModelclass;
import com.dornevo.bodycam.retrofit.PstLogoutModelclass;
import com.dornevo.bodycam.retrofit.SilentLoginModelclass;
import com.preference.PowerPreference;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both observer roles are registered in onCreate. The LifecycleObserver methods get process-wide
 * events from ProcessLifecycleOwner. The ActivityLifecycleCallbacks methods get one call per
 * activity.
 */
public class NovoTraxApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    Geocoder geocoder;
    private static boolean isInterestingActivityVisible;
    /**
     * Opened on the main thread in onCreate. A Realm instance can only be used on the thread that
     * opened it, so uploadProjectCreate queries it from a Runnable posted to the main looper.
     */
    public Realm mRealm;
    /**
     * The last point actually written to location.txt. fn_update measures each new point against
     * it. initPreviousLocation and setPreviousLocationNull let callers reset that baseline, and
     * with null the next point is always written.
     */
    private Location previousLocation;
    /**
     * Stays null until the first setLocation call. While it is null the timer writes nothing, and
     * stoped/paused store last=false.
     */
    private Location location = null;
    /**
     * True while SplashActivity or AddScreenActivity has been created but not yet stopped. It is
     * set by onActivityCreated and cleared by onActivityStopped.
     */
    Boolean firstlaunch = true;
    /**
     * WeakReferences mean that registering a delegate does not keep it alive. Cleared entries are
     * never pruned; setLocation simply skips them.
     */
    private ArrayList<WeakReference<LocationChangeDelegate>> locationDelegates = new ArrayList<WeakReference<LocationChangeDelegate>>();
    /**
     * Kept as text; getAppId parses it into an Integer on every call.
     */
    String appId = "12";
    /**
     * Used only by loginApiCallSilently to decrypt the user fields. If the constructor failed,
     * this stays null, each decrypt call throws, its own catch handles it, and that one preference
     * is left unwritten.
     */
    AESCrypt aesCrypt;

    public NovoTraxApplication() {
        try {
            // Any exception from building the cipher helper is printed and swallowed, so creating
            // the Application never fails because of it.
            aesCrypt = new AESCrypt("AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set from the package's versionName in onCreate. If the package lookup fails it stays null,
     * and that null becomes the Remote Config default for current_version.
     */
    String version;
    /**
     * The order of steps matters. Realm.init and setDefaultConfiguration must come before
     * getDefaultInstance, and PowerPreference.init must come before any
     * PowerPreference.getDefaultFile call below. The location timer and the connectivity receiver
     * are started last, after the storage they use is ready.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Forces the light theme for every activity, whatever the system's dark-mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            version = pInfo.versionName;
            Log.e("TAG", "version>>>>>>: " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // These in-app defaults are what getString returns for each key until fetched values are
        // activated.
        Map<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put("force_update", true);
        firebaseDefaultMap.put("current_version", version);
        firebaseDefaultMap.put("store_link", "https://play.google.com/store/apps/details?id=com.dornevo.bodycam");
        firebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);
        // fetch(60) accepts cached values up to 60 seconds old. On success the listener starts
        // fetchAndActivate and reads lbc_app_invite_message straight away, without waiting for
        // that task. The read therefore returns whatever values are active at that moment.
        firebaseRemoteConfig.fetch(60).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.e("fatch", "remote config is fetched.");
                firebaseRemoteConfig.fetchAndActivate();

                Constants.lbc_app_invite_message = firebaseRemoteConfig.getString("lbc_app_invite_message");
            }
        });
        // Applies to later fetches: with a one-hour minimum interval, a fetch that does not pass
        // its own interval is served from the cache for up to 3600 seconds.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build());
        /* Initialise Dynamic SharedPref at first time */
        PowerPreference.init(this);
        /* Initialise FireBase */
        FirebaseApp.initializeApp(this);
        /* Initialise Multidex */
        MultiDex.install(this);
        /* Initialise Realm */
        Realm.init(getApplicationContext());
        // uploadProjectCreate and uploadFiles rebuild this exact configuration and reset it as the
        // default. All three must stay identical, or the default Realm would change between calls.
        // With deleteRealmIfMigrationNeeded, raising Variables.SchemaVersion wipes the stored
        // projects instead of migrating them.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .schemaVersion(Variables.SchemaVersion)
                .deleteRealmIfMigrationNeeded()
                .name("myrealm.realm")
                .build();
        Realm.setDefaultConfiguration(config);
        mRealm = Realm.getDefaultInstance();
        if (getApplicationContext() != null) {
            String dir = getApplicationContext().getFilesDir().toString();
            try {
                PowerPreference.getDefaultFile().putString("dir", dir);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        /* Start StrictMode */
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll turns off StrictMode detection for this thread, so disk and network work on
        // the main thread is not flagged or penalised.
        StrictMode.setThreadPolicy(policy);
        /* Start PRDownloader */
        PRDownloaderConfig config1 = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        // With the database enabled, PRDownloader keeps download state across restarts, so a
        // paused download can resume.
        PRDownloader.initialize(getApplicationContext(), config1);

        String dir = getApplicationContext().getFilesDir().toString();
        PowerPreference.getDefaultFile().putString("dir", dir);
        // Routes the process-level ON_START, ON_STOP, ON_PAUSE, ON_RESUME and ON_DESTROY events to
        // the @OnLifecycleEvent methods below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
        geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        checkAppDirectoryCreatedOrNot();

        //while recording, append the current location to location.txt every second
        new Timer().scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread every 1000 ms, starting immediately. setLocation
                // already writes each new point, and an unchanged location is dropped by the 0.4 m
                // check. So a tick only adds a line when previousLocation was reset or differs
                // from location by at least that distance. For example, after
                // setPreviousLocationNull, the next tick writes the current point.
                if (Variables.isRecordiing && location != null) fn_update(location);
            }
        }, 0, 1000);
        // Stores the country code first, then triggers the emergency-number request that depends
        // on it.
        getCountryCode();
        // Posting delays the receiver registration until the main looper runs again, after
        // onCreate has returned.
        new Handler(Looper.getMainLooper()).post(this::registerReceiverConnectionCheck);
    }

    public void getCountryCode() {
        // The default comes from the configuration locale's country, for example "US" for en_US.
        // The SIM's country replaces it below when one is reported.
        String locationCode = getApplicationContext().getResources().getConfiguration().locale.getCountry();

        //for each time open app get simCountryCode
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String simCountryIso = tm.getSimCountryIso();
        simCountryIso = simCountryIso.toUpperCase();
        // A non-empty SIM ISO code wins, upper-cased, so "gb" becomes "GB". With no SIM the string
        // is empty and the locale country stays.
        if (!simCountryIso.equals("")) locationCode = simCountryIso;

        // getEmergencyNo reads this "country" key back, so it must be written before that call.
        PowerPreference.getDefaultFile().putString("country", locationCode);
        Log.e("locationCode>>", "" + locationCode);
        getEmergencyNo();
    }

    /**
     * Looks up the emergency number for the stored country asynchronously. The result is kept only
     * on HTTP 200 with a non-null body whose status is true and whose record is set. Then the
     * record's toString is stored as "countryCode". Every other outcome, including network
     * failure, leaves any earlier value in place and is only logged.
     */
    public void getEmergencyNo() {
        Log.e("country:-->", "country:-" + PowerPreference.getDefaultFile().getString("country"));
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .getEmergencyNO(PowerPreference.getDefaultFile().getString("country")).enqueue(new Callback<PstLogoutModelclass>() {
            @Override
            public void onResponse(Call<PstLogoutModelclass> call, Response<PstLogoutModelclass> response) {
                /* Get Response */
                PstLogoutModelclass pstModelClass = response.body();
                Log.e("TAG", "onResponse11: code status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if (response.code() == 200) {
                    if (pstModelClass != null) {
                        if (pstModelClass.status && pstModelClass.getRecord() != null) {
                            PowerPreference.getDefaultFile().putString("countryCode", pstModelClass.getRecord().toString());
                            Log.e("TAG", "onResponse: " + pstModelClass.getRecord().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PstLogoutModelclass> call, Throwable t) {
                Log.e("TAG", "onResponse11: " + t.getMessage());
            }
        });
    }

    /**
     * NetworkChangeReceiver gets CONNECTIVITY_ACTION broadcasts. Because the Handler is bound to a
     * new HandlerThread's looper, its onReceive runs on that thread rather than on the main
     * thread.
     */
    public void registerReceiverConnectionCheck() {
        NetworkChangeReceiver mConnectionReceiver  = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        HandlerThread thread = new HandlerThread("ContentValues");
        thread.start();
        Looper looper = thread.getLooper();
        registerReceiver(mConnectionReceiver, intentFilter, null, new Handler(looper));
    }


    /**
     * The elapsed-time text that fn_update appends to each location line. It starts as "00:00:00"
     * and is changed by setTimeString.
     */
    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    /**
     * mkdir creates only the last path level, so the parent of Variables.app_folder must already
     * exist. ".nomedia" is joined without a separator, so app_folder is expected to end with one.
     * The marker file tells the media scanner not to index the folder, and createNewFile leaves an
     * existing one alone.
     */
    public void checkAppDirectoryCreatedOrNot() {
        File folder = new File(Variables.app_folder);
        if (!folder.exists()) {
            folder.mkdir();
        }

        //check .nomedia create/exist or not
        File file = new File(Variables.app_folder + ".nomedia");
        // The IOException is printed and swallowed, for example when the folder could not be
        // created.
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Each call adds a new entry, so registering the same delegate twice makes it be notified
     * twice.
     */
    public void addLocationDelegate(LocationChangeDelegate delegate) {
        locationDelegates.add(new WeakReference<LocationChangeDelegate>(delegate));
    }

    /**
     * Matches by identity and removes only the first entry found. The loop breaks right after
     * remove, which avoids a ConcurrentModificationException from the for-each iterator.
     */
    public void removeDelegate(LocationChangeDelegate delegate) {
        for (WeakReference<LocationChangeDelegate> del : locationDelegates) {
            if (del.get() == delegate) {
                locationDelegates.remove(del);
                break;
            }
        }
    }

    String addressToSave = "";

    /**
     * clearAllData wipes every preference file, including the stored login state and tokens.
     * loginApiCallSilently then tries to rebuild the login from device identity alone.
     */
    public void tokenExpired() {
        PowerPreference.clearAllData();
        PowerPreference.getDefaultFile().clear();
        loginApiCallSilently();
    }

    /**
     * Location must not be null, because the log line reads its latitude straight away. The order
     * is: store the value, notify the live delegates, append to the track if recording, then
     * reverse-geocode. The geocoding is a blocking lookup on the calling thread, so delegates are
     * notified before that delay.
     */
    public void setLocation(Location location) {
        this.location = location;

        Log.e("location>>1",""+this.location.getLatitude());

        Iterator<WeakReference<LocationChangeDelegate>> iter = locationDelegates.iterator();
        while (iter.hasNext()) {
            WeakReference<LocationChangeDelegate> mDelegate = iter.next();
            LocationChangeDelegate delegate = mDelegate.get();
            // Delegates that were garbage-collected return null here and are skipped, not removed.
            if (delegate != null) {
                delegate.onUserLocationChange(this.location);
            }
        }
        if (Variables.isRecordiing) {
            fn_update(this.location);
        }
        fn_saveAddress(this.location);
        // The field keeps the latest location, so getLastLocation(), getLocation(), the
        // once-a-second timer and the saves in stoped()/paused() see it after this method
        // returns.
    }

    /**
     * The multi-line address from the last successful geocode, or "" before the first one.
     */
    public String getAddressString() {
        return addressToSave;
    }

    /**
     * Example: "12" parses to 12. A non-numeric appId would throw NumberFormatException.
     */
    public Integer getAppId() {

        return Integer.parseInt(appId);
    }

    /**
     * Takes only the best match (maxResults 1). It builds seven newline-separated parts: address
     * line, locality, sub-admin area, postal code, admin area, country code and country name. A
     * missing part is concatenated as the text "null". An empty result list or an IOException
     * leaves the previous addressToSave unchanged.
     */
    private void fn_saveAddress(Location location) {
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (fromLocation != null && fromLocation.size() > 0) {
                Address address = fromLocation.get(0);
                addressToSave = address.getAddressLine(0);
                addressToSave += "\n" + address.getLocality();
                addressToSave += "\n" + address.getSubAdminArea();
                addressToSave += "\n" + address.getPostalCode();
                addressToSave += "\n" + address.getAdminArea();
                addressToSave += "\n" + address.getCountryCode();
                addressToSave += "\n" + address.getCountryName();
                // Set only by the first successful geocode and never cleared here. It is the
                // earliest address since the process started, and uploadProjectCreate sends the
                // stored copy as addressLocation.
                if (startAddressString.equals("")) startAddressString = addressToSave;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void initPreviousLocation(Location location) {
        previousLocation = location;
    }
    String startAddressString = "";
    public String getStartAddressString() {
        return startAddressString;
    }


    public Location getLastLocation() {
        return location;
    }

    /**
     * Static, so any Context can read the shared location through its Application, without holding
     * a NovoTraxApplication reference.
     */
    public static Location getLocation(Context context) {
        return ((NovoTraxApplication) context.getApplicationContext()).location;
    }
    public void setPreviousLocationNull() {
        previousLocation = null;
    }

    String timeString = "00:00:00";

    /*function to save location data into location.txt file*/
    private void fn_update(Location location) {

        // A null location writes nothing and leaves previousLocation unchanged.
        if (location == null) return;
        if (previousLocation != null) {
            double distance = previousLocation.distanceTo(location);
            // distanceTo returns metres. Example: a point 0.3 m from the last written one is
            // dropped and previousLocation stays. Small drifts add up until a point lies at least
            // 0.4 m from the last written point.
            if (distance < 0.4) return;
        }

        Log.e("location>>2",""+location.getLatitude());

        // Updated before the write, so if the file write fails below, that point is treated as
        // written and is never retried.
        previousLocation = location;
        Log.e("donee@@", "Main Directory Created : $mainDir" );
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        double altitude = location.getAltitude();
        String data ;
        // One space-separated line per point: epoch milliseconds, latitude, longitude, altitude
        // and timeString. A sample line looks like "<millis> 51.5 -0.12 35.0 00:01:07".
        data = (new Date().getTime()) + " " + latitude + " " + longitude + " " + altitude + " " + timeString + "\n";
        try {


            // The folder is chosen by Variables.currentProjectID, so that ID must be set before
            // recording starts. mkdir creates one level only.
            File dir = CommonUtilities.getRecordPath(getApplicationContext(), Variables.currentProjectID);
            Log.e("location_Dir", "" + Variables.currentProjectID);
            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(dir.getAbsolutePath() + "/location.txt");
            Log.e("location_try", dir.getAbsolutePath() + "/location.txt");
            if (!file.exists()) file.createNewFile();
            // Append mode keeps earlier lines, so the file grows for the whole recording.
            FileOutputStream fOut = new FileOutputStream(file, true);
            try {
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                myOutWriter.append(data);
                // Closing the writer flushes the appended text. The finally block closes the
                // stream even if append throws, and any failure is then swallowed by the outer
                // catch.
                myOutWriter.close();
            } finally {
                fOut.close();
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only these two activities affect firstlaunch; all other activities leave it unchanged.
        if (activity instanceof SplashActivity || activity instanceof AddScreenActivity) {
            firstlaunch = true;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity instanceof SplashActivity || activity instanceof AddScreenActivity) {
            firstlaunch = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * ON_START and ON_STOP come from ProcessLifecycleOwner. They mean the app as a whole is
     * entering or leaving the foreground, not that a single activity has changed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Variables.isBackground = false;
    }

    /**
     * Marks the app as in the background and saves the last location to the "location" preference
     * file. When there is no location, last=false tells readers that lat, lng and alt are not
     * current.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stoped() {
        Variables.isBackground = true;
        if (location != null) {
            PowerPreference.getFileByName("location").setBoolean("last", true);
            PowerPreference.getFileByName("location").setDouble("lat", location.getLatitude());
            PowerPreference.getFileByName("location").setDouble("lng", location.getLongitude());
            PowerPreference.getFileByName("location").setDouble("alt", location.getAltitude());
        } else {
            PowerPreference.getFileByName("location").setBoolean("last", false);
        }
    }

    /**
     * Stores the same values as stoped. ProcessLifecycleOwner sends ON_PAUSE shortly after the
     * last activity pauses, so the location is saved even if the process ends before ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    /* this method is called when app is in background  */
    public void paused() {

        if (location != null) {
            PowerPreference.getFileByName("location").setBoolean("last", true);
            PowerPreference.getFileByName("location").setDouble("lat", location.getLatitude());
            PowerPreference.getFileByName("location").setDouble("lng", location.getLongitude());
            PowerPreference.getFileByName("location").setDouble("alt", location.getAltitude());
        } else {
            PowerPreference.getFileByName("location").setBoolean("last", false);
        }

    }

    /**
     * Stops each widget service only if Utils reports it running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {

        Log.e("SampleLifeCycle", "ON_DESTROY");

        //when user destroy app then it will stop floating widget service
        if (new Utils().isMyServiceRunning(FloatingWidgetService.class, getApplicationContext())) {
            stopService(new Intent(getApplicationContext(), FloatingWidgetService.class));

        }

        //when user destroy app then it will stop emergency call floating widget service
        if (new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, this)) {
            stopService(new Intent(this, EmergencyCallWidgetService.class));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumed() {
        new Handler();

    }

    /* sends the FCM token of this device to the server */
    public void sendfcmToken(String token) {
        // Sends the FCM token with the app ID, device model and CommonUtilities.getDeviceID's
        // value, authenticated with the stored "token". Only a non-null body with status true
        // stores the token under Constants.TOKEN, where loginApiCallSilently reads it later.
        // Failures are dropped.
        String deviceName = android.os.Build.MODEL;
        String deviceGuid = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String deviceOSVersion = CommonUtilities.getDeviceID(getApplicationContext());
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("mobileToken", token);
        gsonObject.addProperty("appID", getAppId());
        gsonObject.addProperty("deviceGuid", deviceOSVersion);
        gsonObject.addProperty("deviceName", deviceName);

        Log.e("sendfcmToken_Login",""+gsonObject.toString());

        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .sendFcmToken(PowerPreference.getDefaultFile().getString("token"), gsonObject).enqueue(new Callback<FcmApiModelclass>() {
            @Override
            public void onResponse(Call<FcmApiModelclass> call, Response<FcmApiModelclass> response) {
                /* Get Response */
                FcmApiModelclass fcmApiModelclass = response.body();
                Log.d("TAG", "onResponse: fcmApiModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if (response.body() != null) {
                    if (response.body().status) {
                        PowerPreference.getDefaultFile().setString(Constants.TOKEN, token);
                    }
                }
            }

            @Override
            public void onFailure(Call<FcmApiModelclass> call, Throwable t) {
            }

        });
    }
    /**
     * Wi-Fi-only gate. Example: on Wi-Fi, or on mobile data with syncSetting false, it proceeds;
     * on mobile data with syncSetting true, it returns. The same check runs again for each project
     * and inside uploadFiles, because the connection can change while the work runs.
     */
    public void uploadProjectCreate() {
        if (!NetworkUtility.checkIfUsingWifi(getApplicationContext()) && PowerPreference.getDefaultFile().getBoolean(Variables.syncSetting, false)) return;



        // Runs on the main thread because the mRealm query must happen on the thread that opened
        // it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Candidates are projects not yet synced. Those with shouldSync false, or that are
                // live, are skipped.
                RealmResults<VideoProject> realmResults = mRealm.where(VideoProject.class).equalTo("isSynced", false).findAll();
                for (VideoProject realmResult : realmResults) {
                    if (!realmResult.getShouldSync()) continue;
                    if (realmResult.isLive()) continue;

                    if(!NetworkUtility.checkIfUsingWifi(getApplicationContext()) && PowerPreference.getDefaultFile().getBoolean(Variables.syncSetting, false)) return;


                    Log.e("realmResults:-->", "" + realmResult.getCreated());

                    // Two stages. A project not yet created is first posted as metadata; on
                    // success its server record ID is saved and its files uploaded. An already
                    // created project with a project ID but no upload goes straight to
                    // uploadFiles.
                    if (!realmResult.getCreated()) {
                        String mediaType = "video";
                        if (realmResult.getIsAudio()) {
                            mediaType = "audio";
                        }
                        JsonObject gsonObject = new JsonObject();
                        gsonObject.addProperty("title", realmResult.getTitle());
                        gsonObject.addProperty("details", realmResult.getDesc());
                        gsonObject.addProperty("live", false);
                        gsonObject.addProperty("addressLocation", realmResult.getStartAddressString());
                        gsonObject.addProperty("streamType", mediaType);


                        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                                .postProject(PowerPreference.getDefaultFile().getString("token"), gsonObject).
                                enqueue(new Callback<PostProjectModelclass>() {
                                    @Override
                                    public void onResponse(Call<PostProjectModelclass> call, Response<PostProjectModelclass> response) {
                                        /* Get Response */
                                        PostProjectModelclass postProjectModelclass = response.body();
                                        Log.d("TAG", "x- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                                        if (response.code() == 200) {
                                            // Retrofit delivers this callback on the main thread.
                                            // The default configuration is reset, and a separate
                                            // Realm instance is opened for the write and closed
                                            // after use.
                                            Realm.init(getApplicationContext());
                                            RealmConfiguration config = new RealmConfiguration.Builder()
                                                    .allowWritesOnUiThread(true)
                                                    .schemaVersion(Variables.SchemaVersion)
                                                    .deleteRealmIfMigrationNeeded()
                                                    .name("myrealm.realm")
                                                    .build();
                                            Realm.setDefaultConfiguration(config);
                                            Realm realm = Realm.getDefaultInstance();

                                            realm.beginTransaction();

                                            // Reloaded by primary key inside the transaction, so
                                            // the write is made on this Realm's own object.
                                            VideoProject videoProject = FindRealmObject.byKey(realm, VideoProject.class, realmResult.getPrimaryKey());

                                            videoProject.setProjectId(postProjectModelclass.getRecordID());

                                            videoProject.setCreated(true);

                                            videoProject.setUploaded(false);

                                            // Committed before uploadFiles runs, so the record is
                                            // already marked created. A failed upload then goes
                                            // straight to uploadFiles on the next pass instead of
                                            // posting the project again.
                                            realm.commitTransaction();

                                            if (videoProject.getProjectId() != null && !videoProject.getUploaded())
                                                uploadFiles(videoProject.getPrimaryKey(), videoProject.getProjectId(), videoProject.getPlayTime(), videoProject.getTitle(), videoProject.getVideoFilePath(), videoProject.getTextFilePath(), null);
                                            // Closed only after uploadFiles has read the fields it
                                            // needs. Once the Realm is closed, videoProject can no
                                            // longer be read, and uploadFiles receives plain
                                            // strings.
                                            realm.close();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<PostProjectModelclass> call, Throwable t){
                                    }
                                });

                    } else {

                        if(realmResult.getProjectId() != null && !realmResult.getUploaded())
                            uploadFiles(realmResult.getPrimaryKey(), realmResult.getProjectId(), realmResult.getPlayTime(), realmResult.getTitle(), realmResult.getVideoFilePath(), realmResult.getTextFilePath(), null);

                    }

                }
            }
        });


    }
    /**
     * Applies the same Wi-Fi gate, then queues the upload on AsyncTask's shared serial executor.
     * Several uploads therefore run one after another, off the main thread. The record is changed
     * only on HTTP 200; any other code, or an IOException, leaves isSynced false, so a later
     * uploadProjectCreate picks the project up again.
     */
    public void uploadFiles(String videoPrimaryKey, String projectId, String playTime, String projectName, String filePath, String locitionFilePath, String mediaType) {
        if (!NetworkUtility.checkIfUsingWifi(getApplicationContext())  && PowerPreference.getDefaultFile().getBoolean(Variables.syncSetting, false)) return;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Keeps the text after the last "/". For example, "/a/b/clip.mp4" gives
                // "clip.mp4"; with no slash, lastIndexOf returns -1 and the whole string is kept.
                String fileFullNamewithExt = filePath.substring(filePath.lastIndexOf("/") + 1);

                long millis = System.currentTimeMillis();
                // Connect, write and read each have a 30-second limit, so a stalled upload fails
                // with an IOException.
                OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
                // The location track is always sent under the file name "location.txt", whatever
                // its path. The media file goes in the part named "video", with its own file name.
                MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("ProjectID", projectId)
                        .addFormDataPart("PlayTime", playTime)
                        .addFormDataPart("LocationFile", "location.txt",
                                RequestBody.create(MediaType.parse("multipart/form-data"), new File(locitionFilePath)))
                        .addFormDataPart("video", fileFullNamewithExt,
                                RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)))
                        .build();
                // The base URL comes from ApiClient.getServerUrl, and the session token is sent in
                // the "Token" header.
                Request request = new Request.Builder()
                        .url(ApiClient.getServerUrl(getApplicationContext(), "https://api-test.example/api/") + "LoginLBC/PostVideo")
                        .method("POST", body)
                        .addHeader("Token", PowerPreference.getDefaultFile().getString("token"))
                        .addHeader("Content-Type", "application/json")
                        .build();
                // try-with-resources closes the response, and so its connection, on every path.
                try (okhttp3.Response response = client.newCall(request).execute()) {
                    Log.d("OkHttpClient", "onResponse:OkHttpClient-    --code-" + response.code());
                    if (response.code() == 200) {
                        Realm.init(getApplicationContext());
                        RealmConfiguration config = new RealmConfiguration.Builder()
                                .allowWritesOnUiThread(true)
                                .schemaVersion(Variables.SchemaVersion)
                                .deleteRealmIfMigrationNeeded()
                                .name("myrealm.realm")
                                .build();
                        Realm.setDefaultConfiguration(config);
                        Realm realm = Realm.getDefaultInstance();
                        // A Realm is opened on this worker thread for the write and closed right
                        // after it, because Realm instances cannot cross threads.
                        realm.beginTransaction();
                        final VideoProject videoProject = FindRealmObject.byKey(realm, VideoProject.class, videoPrimaryKey);
                        videoProject.setSynced(true);
                        videoProject.setUploaded(true);
                        realm.commitTransaction();
                        realm.close();
                    }
                } catch (IOException e) {

                }
            }
        });

    }
    /**
     * Inserts the bitmap into the MediaStore images collection with the title "Title" and returns
     * the new item's Uri. If anything throws, the exception is printed and an empty Uri is
     * returned.
     */
    public Uri getImageUri(Bitmap image) {
        try {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, bytes);

            String path = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), image, "Title", null);
            return Uri.parse(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.parse("");

    }

    /**
     * Returns null when the Base64 text is malformed, because the exception is caught.
     * BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }



    /**
     * PRDownloader.download takes a URL, a directory and a file name. Here filePath is the URL,
     * fileName is the directory, and the part of fileName after its last "/" is the file name.
     * Every listener is empty, so progress, completion and errors are not reported to the caller.
     */
    public void downloadFileForLive(String filePath, String fileName) {
        PRDownloader.download(filePath, fileName, fileName.substring(fileName.lastIndexOf("/") + 1))
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                    }
                });

    }
    /**
     * Writes the bitmap as PNG to the root of external storage, overwriting any existing file with
     * that name. The File is returned even when writing failed after it was created, so callers
     * cannot tell success from failure by the return value.
     */
    public File bitmapToFile(Bitmap bitmap, String fileNameToSave) { // File name like "image.png"
        //create a file to write bitmap data
        File file = null;
        try {
            file = new File(Environment.getExternalStorageDirectory() + File.separator + fileNameToSave);
            file.createNewFile();

            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapdata = bos.toByteArray();

            //write the bytes in file
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);

            fos.flush();
            fos.close();
            Log.e("filefile:-->", "" + file.toString());
            return file;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Logs in again using only device identity: ANDROID_ID, model, "Android", the OS release, an
     * empty app version and the stored FCM token. It runs after tokenExpired has cleared the
     * preferences. Nothing is written unless the response is HTTP 200 with a non-null record.
     */
    private void loginApiCallSilently() {
        String deviceGuid = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String deviceName = android.os.Build.MODEL;
        String deviceOS = "Android";
        String deviceOSVersion = Build.VERSION.RELEASE;
        String appVersion = "";
        String fcmToken = PowerPreference.getDefaultFile().getString(Constants.TOKEN);
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("deviceGuid", deviceGuid);
        gsonObject.addProperty("deviceName", deviceName);
        gsonObject.addProperty("deviceOS", deviceOS);
        gsonObject.addProperty("deviceOSVersion", deviceOSVersion);
        gsonObject.addProperty("appVersion", appVersion);
        gsonObject.addProperty("fcmToken", fcmToken);
        Log.d("ContentValues", "loginApi data: " + gsonObject.toString());

        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .getuserSilentLogin(gsonObject).enqueue(new Callback<SilentLoginModelclass>() {
            @Override
            public void onResponse(Call<SilentLoginModelclass> call, Response<SilentLoginModelclass> response) {
                /* Get Response */
                SilentLoginModelclass loginModelclass = response.body();
                Log.d("TAG", "onResponse: BasicModelclass status- " + response.code());
                // On success, the login flag, user ID and device GUID go to the login preference
                // file, and the session token goes to the default file.
                if (response.code() == 200 && loginModelclass != null && loginModelclass.record != null) {
                    PowerPreference.getFileByName(Constants.loginPrefFile).putBoolean(Constants.islogin, true);
                    PowerPreference.getDefaultFile().putString(Constants.userToken, loginModelclass.record.token);
                    PowerPreference.getFileByName(Constants.loginPrefFile).putString("userid", loginModelclass.record.pkUserId);
                    PowerPreference.getFileByName(Constants.loginPrefFile).putString(Constants.deviceGuid, deviceGuid);
                    // Each field is decrypted in its own try, so one field that fails to decrypt
                    // does not stop the others from being stored.
                    try {
                        PowerPreference.getDefaultFile().putString("userfname", aesCrypt.decrypt(loginModelclass.record.firstName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        PowerPreference.getDefaultFile().putString("userlname", aesCrypt.decrypt(loginModelclass.record.lastName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        PowerPreference.getDefaultFile().putString("useremail", aesCrypt.decrypt(loginModelclass.record.email));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        PowerPreference.getDefaultFile().putString("usermobile", aesCrypt.decrypt(loginModelclass.record.mobile));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("ContentValues", "onResponse: token----" + loginModelclass.message);

                } else {

                    Log.d("ContentValues", "onResponse: status code- " + response.code() + "--" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<SilentLoginModelclass> call, Throwable t) {
                Log.d("ContentValues", "onResponse: status Error Failure- " + t.getMessage());
            }
        });
    }

}
