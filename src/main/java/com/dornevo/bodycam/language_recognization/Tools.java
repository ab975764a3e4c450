/*
 * Static helpers that give the models folder in app-private internal storage and check whether
 * DownloadModelService is among the running services.
 */
package com.dornevo.bodycam.language_recognization;

import android.app.ActivityManager;
import android.content.Context;

import com.dornevo.bodycam.language_recognization.download.DownloadModelService;

import java.io.File;

public class Tools {

    /**
     * @return : The language model file save path
     */
    public static File getModelFileRootPath(Context context) {
        // The directory is only named here, not created.
        return new File(context.getFilesDir(), "models");
    }

    /**
     * @return : to verify whether the DownloadModelService service is running
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system reports; on newer Android
        // versions only the caller's own services are returned, which still covers this one.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DownloadModelService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
