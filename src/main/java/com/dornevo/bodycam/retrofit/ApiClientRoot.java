/*
 * Builds a Retrofit client for the same API servers as ApiClient, but every request passes through
 * a CustomInterceptor made with the device's language code. It takes its base address from
 * ApiClient.getServerUrl, so an address saved on the device overrides both built-in constants
 * here. The debug-signing test is repeated locally and picks between those constants.
 */
package com.dornevo.bodycam.retrofit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientRoot {

    public static final String BASE_URL_PRODUCTION_SERVER = "https://api.corp.example/api/";
    public static final String BASE_URL_TESTING_SERVER = "https://api.corp.example/api/";


    /**
     * Overwritten on each getApiClient call, so it holds only the instance built last.
     */
    public static Retrofit retrofit = null;
    private static final X500Principal DEBUG_DN = new X500Principal("CN=Android Debug,O=Android,C=US");



    public static Retrofit getApiClient(Context context) {
        if (isDebuggable(context)) {
            Log.e("isDebuggable>>","true");
            // Both built-in constants hold the same address, so the debug check changes only the
            // log line; the stored server address or that address is used.
            retrofit = new Retrofit.Builder().baseUrl(ApiClient.getServerUrl(context, BASE_URL_TESTING_SERVER)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();

        } else {
            Log.e("isDebuggable>>","false");
            retrofit = new Retrofit.Builder().baseUrl(ApiClient.getServerUrl(context, BASE_URL_PRODUCTION_SERVER)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();
        }

        return retrofit;
    }

    private static OkHttpClient getRequestHeader() {
        // No dispatcher is set, so each client gets its own and ApiClient.clearAllApis does not
        // cancel these calls; the language code is read when the client is built, not per request.
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new CustomInterceptor(Locale.getDefault().getLanguage(), ""))
                .build();
    }


    // A build counts as debug when it is signed with the Android debug certificate.
    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        try {
            PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatures[] = pinfo.signatures;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < signatures.length; i++) {
                ByteArrayInputStream stream = new ByteArrayInputStream(signatures[i].toByteArray());
                X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);
                // The loop stops at the first certificate signed as debug; otherwise the value
                // from the last certificate remains, and either exception leaves it false.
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




}
