/*
 * Helpers for a running-service check, a no-internet dialog, an upload network gate, date
 * reformatting and parsing, storage size text, a map-pin bitmap built around a downloaded photo,
 * and a tutorial video list read from remote config. The parsing and loading helpers catch
 * failures and return an empty string, null or an empty list instead of throwing. The marker
 * helper downloads its image synchronously, blocking whichever thread calls it.
 */
package com.dornevo.bodycam.customclasses;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.provider.Settings;
import android.text.TextUtils;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.helper.NetworkUtility;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.model.YoutubeVideo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.preference.PowerPreference;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.realm.Realm;

public class Utils {

    public boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        if (context == null) return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        // Matches the service's full class name against each running service the ActivityManager
        // reports; from API 26 that list covers only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        }
        return false;
    }

    public void dialogInternetConnection(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("No internet connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("Settings", (d, w) -> activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)))
                .setNegativeButton(android.R.string.ok, (d, w) -> d.dismiss())
                .show();
    }

    public static boolean canUploadInCurrentNetwork(Context context) {
        if (!InternetConnection.checkConnection(context)) return false;
        // A connection is required, and if the sync setting is on it must also be Wi-Fi; the
        // setting defaults to false, so any network is allowed until it is set.
        return !PowerPreference.getDefaultFile().getBoolean(Variables.syncSetting, false) || NetworkUtility.checkIfUsingWifi(context);
    }

    public static String getDateFormatFromOneToOther(String value, String inFormat, String outFormat) {
        // Empty input, an unparseable value or a bad pattern all give an empty string.
        if (TextUtils.isEmpty(value)) return "";
        try {
            Date date = new SimpleDateFormat(inFormat, Locale.US).parse(value);
            return date == null ? "" : new SimpleDateFormat(outFormat, Locale.US).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String uTCToLocal(String inFormat, String outFormat, String value) {
        if (TextUtils.isEmpty(value)) return "";
        try {
            SimpleDateFormat in = new SimpleDateFormat(inFormat, Locale.US);
            // Input is read as UTC and written in the device's time zone and locale.
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = in.parse(value);
            SimpleDateFormat out = new SimpleDateFormat(outFormat, Locale.getDefault());
            out.setTimeZone(TimeZone.getDefault());
            return date == null ? "" : out.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static Date parseSeverDate(String value) {
        if (TextUtils.isEmpty(value)) return null;
        // Patterns are tried in order with strict parsing in UTC; the first that parses wins, and
        // null means none did. parse ignores trailing text after a match, such as a zone suffix.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                format.setLenient(false);
                return format.parse(value);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public String getReadableStorageUnit(int megabytes) {
        // Zero or negative gives an empty string; 512 gives "512 MB", 2048 gives "2 GB" and 1536
        // gives "1.5 GB".
        if (megabytes <= 0) return "";
        if (megabytes < 1024) return megabytes + " MB";
        double gb = megabytes / 1024.0;
        return (gb == Math.floor(gb) ? String.valueOf((long) gb) : String.format(Locale.US, "%.1f", gb)) + " GB";
    }

    public Bitmap getMarkerBitmapFromView(Activity activity, String imageUrl) {
        // Pin geometry at density 2: size 112 px and tip 28 px, so the bitmap is 112 by 140 px,
        // the circle fills the top 112 px and the triangle runs from y 84 down to its point at y
        // 140.
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        int tip = size / 4;
        Bitmap marker = Bitmap.createBitmap(size, size + tip, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(marker);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#D32F2F"));
        Path pin = new Path();
        pin.moveTo(size / 2f - tip, size - tip);
        pin.lineTo(size / 2f, size + tip);
        pin.lineTo(size / 2f + tip, size - tip);
        pin.close();
        canvas.drawPath(pin, paint);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // The photo circle is one eighth smaller than the red one, leaving a 7 px red ring at size
        // 112.
        int inner = size - size / 8;
        Bitmap photo = loadBitmap(imageUrl);
        if (photo != null) {
            Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Scaling by the shorter side and centring acts as a centre crop: a 200 by 400 photo
            // with inner 98 scales by 0.49 to 98 by 196 and shifts by (7, -42).
            float scale = (float) inner / Math.min(photo.getWidth(), photo.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((size - photo.getWidth() * scale) / 2f, (size - photo.getHeight() * scale) / 2f);
            shader.setLocalMatrix(matrix);
            photoPaint.setShader(shader);
            canvas.drawCircle(size / 2f, size / 2f, inner / 2f, photoPaint);
        } else {
            // Without a photo the pin gets a white dot half the inner width across.
            paint.setColor(Color.WHITE);
            canvas.drawCircle(size / 2f, size / 2f, inner / 4f, paint);
        }
        return marker;
    }

    private static Bitmap loadBitmap(String imageUrl) {
        // Only values starting with http, which includes https, are fetched; anything else gives
        // no photo.
        if (TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Connect and read timeouts of 3 seconds bound how long the calling thread waits at
            // each step.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public List<YoutubeVideo> prepareList() {
        List<YoutubeVideo> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("lbc_tutorial_details"));
            // The remote config value must be JSON with "active" true; otherwise, or on any parse
            // error, the list is empty.
            if (!json.optBoolean("active")) return list;
            JSONArray items = json.getJSONArray("list");
            Context context = Realm.getApplicationContext();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // A missing youtube_id throws and ends the loop, returning only the items built
                // before it.
                String videoId = item.getString("youtube_id");
                YoutubeVideo video = new YoutubeVideo();
                video.setId(i);
                video.setTitle(item.optString("title"));
                video.setVideoId(videoId);
                // The thumbnail URL comes from a string resource formatted with the video id;
                // without an application context no image URL is set.
                if (context != null) video.setImageUrl(context.getResources().getString(R.string.imageUrl, videoId));
                list.add(video);
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
