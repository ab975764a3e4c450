/*
 * For 401 and 403, reports an expired token to the application and returns false. Any other code
 * returns isSuccessful as given, so callers must check the code themselves to tell the two kinds
 * of failure apart.
 */
package com.dornevo.bodycam.helper;

import android.content.Context;

import com.dornevo.bodycam.NovoTraxApplication;

public class ResponseHandler {

    public static boolean handleResp(int code, boolean isSuccessful, Context context) {
        if (code == 401 || code == 403) {
            Context app = context == null ? null : context.getApplicationContext();
            if (app instanceof NovoTraxApplication) {
                ((NovoTraxApplication) app).tokenExpired();
            }
            return false;
        }
        return isSuccessful;
    }
}
