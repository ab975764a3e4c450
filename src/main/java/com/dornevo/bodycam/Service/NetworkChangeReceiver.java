/*
 * On each broadcast, starts the upload service when the user is logged in, the current network is
 * allowed for uploads and at least one project is unsynced and marked pro. The Realm instance
 * opened for the check is closed in finally, so a throwing query still releases it.
 */
package com.dornevo.bodycam.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.Constants;
import com.preference.PowerPreference;

import io.realm.Realm;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin, false)) return;
        if (!Utils.canUploadInCurrentNetwork(context)) return;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            VideoProject pending = realm.where(VideoProject.class).equalTo("isSynced", false).equalTo("isPro", true).findFirst();
            // findFirst is enough because the upload service is only started here and is not given
            // the project.
            if (pending != null) FileUploadService.startUpload(context.getApplicationContext());
        } catch (Exception e) {
            Log.e("NetworkChangeReceiver", "" + e.getMessage());
        } finally {
            if (realm != null) realm.close();
        }
    }
}
