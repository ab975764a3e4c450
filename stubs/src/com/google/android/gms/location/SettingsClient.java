// Stand-in for Google Play services location (com.google.android.gms.location.SettingsClient): answers from the framework LocationManager, always successfully.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Always succeeds, even with location off. Play services instead fails the task with a
     * resolvable RESOLUTION_REQUIRED error.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsPresent = false;
        boolean networkPresent = false;
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        if (manager != null) {
            List<String> providers = manager.getAllProviders();
            gpsPresent = providers.contains(LocationManager.GPS_PROVIDER);
            networkPresent = providers.contains(LocationManager.NETWORK_PROVIDER);
            gpsEnabled = gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return Tasks.forResult(new LocationSettingsResponse(
                new LocationSettingsStates(gpsPresent, gpsEnabled, networkPresent, networkEnabled)));
    }
}
