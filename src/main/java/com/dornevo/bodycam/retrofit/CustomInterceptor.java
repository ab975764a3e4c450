package com.dornevo.bodycam.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the device language as Accept-Language and, when given and the call sets none, the session
 * token as the "Token" header. Empty values add nothing.
 */
public class CustomInterceptor implements Interceptor {

    private final String language;
    private final String token;

    public CustomInterceptor(String language, String token) {
        this.language = language;
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (language != null && !language.isEmpty()) {
            builder.header("Accept-Language", language);
        }
        if (token != null && !token.isEmpty() && chain.request().header("Token") == null) {
            builder.header("Token", token);
        }
        return chain.proceed(builder.build());
    }
}
