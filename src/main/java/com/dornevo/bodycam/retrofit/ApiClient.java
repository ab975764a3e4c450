/*
 * Builds the Retrofit clients the app uses to reach its API and streaming-video servers, and
 * resolves the SignalR, RTMP and streaming addresses. Each address prefers a value saved on the
 * device and otherwise falls back to a built-in one. Where debug and release builds differ, the
 * signing-certificate test in isDebuggable picks the testing or production address. All API
 * clients share one OkHttp dispatcher and all upload clients share another, which lets
 * clearAllApis cancel every call in flight from either kind.
 */
package com.dornevo.bodycam.retrofit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.dornevo.bodycam.helper.Variables;
import com.preference.PowerPreference;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    public static final String BASE_URL_PRODUCTION_SERVER = "https://api.corp.example/api/";
    public static final String BASE_URL_FOR_UPDATE_STREAMING_VIDEO_Testing = "https://lbc.staging.example/api/";
    public static final String BASE_URL_FOR_UPDATE_STREAMING_VIDEO = "https://lbc.corp.example/api/";
    public static final String BASE_URL_TESTING_SERVER = "https://apilivetest.corp.example/api/";

    /**
     * Holds whichever Retrofit instance was built last by any of the three builders here; each
     * call replaces it, so callers should use the returned value.
     */
    public static Retrofit retrofit = null;
    private static final X500Principal DEBUG_DN = new X500Principal("CN=Android Debug,O=Android,C=US");
    public static String StreamingUrl;
    public static String SingalRUrl;
    public static String RtmpUrl;
    public static final String SERVER_SETTINGS = "server_settings";
    public static final String API_SERVER = "api_server";
    // Every client of a kind shares one dispatcher, so clearAllApis reaches the calls in flight.
    private static final Dispatcher DISPATCHER = new Dispatcher();
    /**
     * Upload clients get their own dispatcher, so long video transfers are queued and cancelled
     * apart from ordinary API calls.
     */
    private static final Dispatcher UPLOAD_DISPATCHER = new Dispatcher();


    /**
     * Builds a new Retrofit instance on every call: a stored server address wins, otherwise
     * debug-signed builds use the testing server and all other builds use production.
     */
    public static Retrofit getApiClient(Context context) {
        if (isDebuggable(context)) {
            Log.e("isDebuggable>>","true");
            retrofit = new Retrofit.Builder().baseUrl(getServerUrl(context, BASE_URL_TESTING_SERVER)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();

        } else {
            Log.e("isDebuggable>>","false");
           retrofit = new Retrofit.Builder().baseUrl(getServerUrl(context, BASE_URL_PRODUCTION_SERVER)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();
        }

        return retrofit;
    }
    /**
     * Builds the same client as getApiClient, without the log lines.
     */
    public static Retrofit getApiClientTwo(Context context) {
        if (isDebuggable(context)) {

            retrofit = new Retrofit.Builder().baseUrl(getServerUrl(context, BASE_URL_TESTING_SERVER)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();

        } else {

            retrofit = new Retrofit.Builder().baseUrl(getServerUrl(context, BASE_URL_PRODUCTION_SERVER)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();
        }

        return retrofit;
    }


    /**
     * Same selection as getApiClient, but the built-in fallbacks are the streaming-video update
     * servers (staging for debug-signed builds).
     */
    public static Retrofit getApiClientLocation(Context context) {
        if (isDebuggable(context)) {
            retrofit = new Retrofit.Builder().baseUrl(getServerUrl(context, BASE_URL_FOR_UPDATE_STREAMING_VIDEO_Testing)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();

        } else {

            retrofit = new Retrofit.Builder().baseUrl(getServerUrl(context, BASE_URL_FOR_UPDATE_STREAMING_VIDEO)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();
        }

        return retrofit;
    }

    /**
     * Each call builds a fresh OkHttpClient on the shared DISPATCHER, with 60-second read and
     * connect timeouts; the write timeout stays at OkHttp's default.
     */
    private static OkHttpClient getRequestHeader() {
        return new OkHttpClient.Builder()
                .dispatcher(DISPATCHER)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * For video uploads: read, write and connect timeouts are all 600 seconds, so a large file is
     * not cut off mid-transfer the way the 60-second API client would cut it off.
     */
    public static OkHttpClient getRequestUploadVideoHeader() {
        return new OkHttpClient.Builder()
                .dispatcher(UPLOAD_DISPATCHER)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .connectTimeout(600, TimeUnit.SECONDS)
                .build();
    }


    // A build counts as debug when it is signed with the Android debug certificate.
    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        try {
            PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatures[] = pinfo.signatures;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The first certificate whose subject matches DEBUG_DN ends the loop; if none match,
            // the flag keeps the result of the last certificate checked, which is false, and an
            // empty array also leaves it false.
            for (int i = 0; i < signatures.length; i++) {
                ByteArrayInputStream stream = new ByteArrayInputStream(signatures[i].toByteArray());
                X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);
                debuggable = cert.getSubjectX500Principal().equals(DEBUG_DN);
                Log.d("TAG", "isDebuggable: ");
                if (debuggable)
                    break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //debuggable variable will remain false
        } catch (CertificateException e) {
            //debuggable variable will remain false
        }
        return debuggable;
    }



    /**
     * Retrofit rejects a base URL that does not end in "/", so a stored address without a trailing
     * slash makes the builders above throw.
     */
    public static String getServerUrl(Context context, String builtIn) {
        // Same precedence as getSingalRUrl: a stored non-empty server address comes first.
        String stored = context.getSharedPreferences(SERVER_SETTINGS, Context.MODE_PRIVATE).getString(API_SERVER, "");
        // A missing or empty key returns the built-in address; any other string saved under
        // api_server is used exactly as stored.
        return stored.isEmpty() ? builtIn : stored;
    }

    /**
     * A non-empty SignalRServer preference is returned first without running the certificate
     * check; otherwise a built-in hub address is used, and the result is also kept in SingalRUrl.
     */
    public static String getSingalRUrl(Context context) {
        if (PowerPreference.getDefaultFile().getString(Variables.SignalRServer) != null && !PowerPreference.getDefaultFile().getString(Variables.SignalRServer).isEmpty()) {

            SingalRUrl = PowerPreference.getDefaultFile().getString(Variables.SignalRServer);

        } else if (isDebuggable(context)) {
            SingalRUrl = "https://lbc.staging.example/AuthorizeHub";

        } else {

            SingalRUrl = "https://lbc.staging.example/AuthorizeHub";
        }

        return SingalRUrl;

    }

    /**
     * Same precedence as getSingalRUrl, reading RTMPServer and caching the result in RtmpUrl.
     */
    public static String getRtmpUrl(Context context) {
        if (PowerPreference.getDefaultFile().getString(Variables.RTMPServer) != null && !PowerPreference.getDefaultFile().getString(Variables.RTMPServer).isEmpty()) {
            RtmpUrl = PowerPreference.getDefaultFile().getString(Variables.RTMPServer);
        } else if (isDebuggable(context)) {
            RtmpUrl = "rtmp://203.0.113.10:1935/LBC/";
        } else {
            RtmpUrl = "rtmp://203.0.113.10:1935/LBC/";
        }
        return RtmpUrl;
    }

    /**
     * Same precedence again, reading the StreamingUrl preference and caching the result in the
     * static field of that name.
     */
    public static String getStreamingUrl(Context context) {

        if (PowerPreference.getDefaultFile().getString(Variables.StreamingUrl) != null && !PowerPreference.getDefaultFile().getString(Variables.StreamingUrl).isEmpty()) {
            StreamingUrl = PowerPreference.getDefaultFile().getString(Variables.StreamingUrl);

        } else if (isDebuggable(context)) {
            StreamingUrl = "https://stream.staging.example/LBC/";

        } else {

            StreamingUrl = "https://stream.staging.example/LBC/";
        }

        return StreamingUrl;
    }

    public static void clearAllApis() {
        // The two new clients serve only to reach the static dispatchers; cancelAll there stops
        // queued and running calls from every client built on them.
        getRequestHeader().dispatcher().cancelAll();
        getRequestUploadVideoHeader().dispatcher().cancelAll();
    }

}
