/*
 * Builds one ApiInterface on first request and returns that same instance on every later call.
 */
package com.dornevo.bodycam.retrofit;

import android.content.Context;

public class ApiInterfaceProvider {
    private static ApiInterfaceProvider instance;
    ApiInterface apiInterface;

    private ApiInterfaceProvider(Context context) {
        apiInterface = ApiClient.getApiClient(context).create(ApiInterface.class);

    }

    /**
     * Synchronized so two first calls cannot each build an instance; only the application context
     * is passed on, and the context of any later call is ignored.
     */
    public static synchronized ApiInterfaceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ApiInterfaceProvider(context.getApplicationContext());
        }
        return instance;
    }

    public ApiInterface getApiInterface() {
        return apiInterface;
    }
}
