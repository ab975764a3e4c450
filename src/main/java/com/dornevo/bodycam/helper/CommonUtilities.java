/*
 * Shared helpers for recording paths, device and debug info, time stamps and plan checks, plus two
 * blocking dialogs. The plan checks all read boolean flags from the default PowerPreference file,
 * where a missing key counts as false, and they build on each other: isAccountFree looks at the
 * pro and enterprise flags, and the expire flag is added on top of it. The storage check reads a
 * cached GetStorageModel.Record from the same file. Both dialogs send the user to
 * ChangePlanActivity on Upgrade and can finish the calling activity on either button.
 */
package com.dornevo.bodycam.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.activity.RecordAudioActivity;
import com.dornevo.bodycam.activity.RecordVideoNewActivity;
import com.dornevo.bodycam.plan.ChangePlanActivity;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.GetStorageModel;
import com.google.firebase.messaging.FirebaseMessaging;
import com.preference.PowerPreference;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CommonUtilities {

    /**
     * Uses the app's external files directory, or internal storage when that returns null. It
     * creates the projects folder under it, but returns the project folder without creating it.
     */
    public static File getRecordPath(Context context, String projectId) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File parent = new File(base, "projects");
        if (!parent.exists()) parent.mkdirs();
        return new File(parent, projectId == null ? "" : projectId);
    }

    /**
     * A null ANDROID_ID is returned as an empty string, so callers always get a non-null value.
     */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Returns the debuggable flag as the text true or false, not as a boolean.
     */
    public static String isDevelopmentEnvironment(Context context) {
        return String.valueOf(ApiClient.isDebuggable(context));
    }

    /**
     * Ten digits in the order month, day, two-digit year, hour, minute. Calls within the same
     * minute return the same value.
     */
    public String setUniqueID() {
        return new SimpleDateFormat("MMddyyHHmm", Locale.US).format(new Date());
    }

    public void getNotificationToken(Context context) {
        Context app = context.getApplicationContext();
        // The token arrives asynchronously. It is passed on only when it is non-empty and the
        // application object is a NovoTraxApplication. Failures are silently dropped because only
        // a success listener is attached.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            if (!TextUtils.isEmpty(token) && app instanceof NovoTraxApplication) {
                ((NovoTraxApplication) app).sendfcmToken(token);
            }
        });
    }

    /**
     * Hours are not wrapped at 24: 3725000 ms gives 01:02:05, and 90000000 ms gives 25:00:00.
     */
    public String getTimeSnapForLocationFile(long millis) {
        long h = TimeUnit.MILLISECONDS.toHours(millis);
        long m = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long s = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
    }

    public String getTimeSrt(long millis) {
        // Appends the millisecond part, so 3725042 ms gives 01:02:05.042.
        return getTimeSnapForLocationFile(millis) + String.format(Locale.US, ".%03d", millis % 1000);
    }

    public int calculatePercentage(String given, String used) {
        double g = toDouble(given), u = toDouble(used);
        // With nothing given, any use counts as full (100) and no use counts as 0.
        if (g <= 0) return u > 0 ? 100 : 0;
        // Rounded and capped at 100: given 3 and used 1 gives 33, and used above given still gives
        // 100.
        return (int) Math.min(100, Math.round(u * 100 / g));
    }

    /**
     * Null, blank or unparsable values become 0, so bad numbers read as zero instead of throwing.
     */
    private static double toDouble(Object value) {
        if (value == null) return 0;
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean pref(String key) {
        return PowerPreference.getDefaultFile().getBoolean(key, false);
    }

    /**
     * Free means neither the pro nor the enterprise flag is set. The trial and expire flags play
     * no part here.
     */
    public boolean isAccountFree() {
        return !pref("hasPro") && !pref("hasEnterprise");
    }

    public boolean isTrialSubscription() {
        return pref(Constants.IS_TRIAL);
    }

    public boolean isAccountFreeOrExpire() {
        return isAccountFree() || pref(Constants.IS_EXPIRE);
    }

    /**
     * This is exactly the negation of isAccountFreeOrExpire.
     */
    public boolean canSaveVideo() {
        return !isAccountFree() && !pref(Constants.IS_EXPIRE);
    }

    public boolean isStorageAvailable() {
        GetStorageModel.Record record = PowerPreference.getDefaultFile().getObject(Constants.STORAGE_DATA, GetStorageModel.Record.class);
        // Without cached storage data, nothing counts as available.
        if (record == null) return false;
        double capacity = toDouble(record.getCapacity());
        // When a capacity is known, space remains while used is below it; for example, capacity 10
        // and used 9.5 gives true. Otherwise the percentage field decides, and a missing
        // percentage means full.
        if (capacity > 0) return toDouble(record.getUsedStorage()) < capacity;
        return record.getTotalPercentage() != null && toDouble(record.getTotalPercentage()) < 100;
    }

    public void showPlanExpireDialog(Activity activity, boolean finishOnClose) {
        // The dialog is not cancelable, so the user must pick a button. With finishOnClose set,
        // both buttons also close the calling activity.
        new AlertDialog.Builder(activity)
                .setTitle("Plan expired")
                .setMessage("Your plan has expired. Renew or upgrade your plan to keep saving and sharing recordings.")
                .setCancelable(false)
                .setPositiveButton("Upgrade", (d, w) -> {
                    activity.startActivity(new Intent(activity, ChangePlanActivity.class).putExtra("plan", "0"));
                    if (finishOnClose) activity.finish();
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    d.dismiss();
                    if (finishOnClose) activity.finish();
                })
                .show();
    }

    public void showStorageFullDialog(Activity activity, String goType, int groupId, boolean finishOnClose) {
        // Only video and audio recording count as local, and only they get the extra button to
        // record on the device.
        boolean local = Constants.GO_VIDEO.equals(goType) || Constants.GO_AUDIO.equals(goType);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Storage full")
                .setMessage(local ? "Your cloud storage is full. Upgrade your plan, or record on this device only."
                        : "Your cloud storage is full. Upgrade your plan to go live.")
                .setCancelable(false)
                .setPositiveButton("Upgrade", (d, w) -> {
                    activity.startActivity(new Intent(activity, ChangePlanActivity.class).putExtra("plan", "0"));
                    if (finishOnClose) activity.finish();
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    d.dismiss();
                    if (finishOnClose) activity.finish();
                });
        if (local) {
            builder.setNeutralButton("Record on device", (d, w) -> {
                // Clears the static sync and premium flags before opening the recorder. Because
                // they are static, they stay cleared for any later screen until something sets
                // them again.
                Variables.sync = false;
                Variables.isPremium = false;
                // Audio opens the audio recorder; any other local type opens the video recorder.
                Class<?> target = Constants.GO_AUDIO.equals(goType) ? RecordAudioActivity.class : RecordVideoNewActivity.class;
                activity.startActivity(new Intent(activity, target));
                if (finishOnClose) activity.finish();
            });
        }
        builder.show();
    }
}
