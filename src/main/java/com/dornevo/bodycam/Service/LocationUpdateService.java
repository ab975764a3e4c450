/*
 * Runs a service that listens for GPS and network location fixes about once per second. Each fix
 * goes to an optional bound client's callbacks and to the application object. Updates start on the
 * first bind or start command, and the requesting flag stops later calls from registering again.
 * onDestroy removes the listener and drops the callbacks so no fix reaches a stale client.
 */
package com.dornevo.bodycam.Service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.helper.ServiceCallbacks;

public class LocationUpdateService extends Service implements LocationListener {
    private static final long INTERVAL_MS = 1000;

    /**
     * Binder handed to in-process clients so they can reach this service instance and call
     * setCallbacks on it.
     */
    public class LocalBinder extends Binder {
        public LocationUpdateService getService() {
            return LocationUpdateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private LocationManager locationManager;
    /**
     * Set by a bound client and may be null; in that case fixes go only to the application object.
     */
    private ServiceCallbacks callbacks;
    private boolean requesting;

    public void setCallbacks(ServiceCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public IBinder onBind(Intent intent) {
        startUpdates();
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startUpdates();
        return START_STICKY;
    }

    private void startUpdates() {
        // Registration happens only once while requests are active. Without fine location
        // permission the service stops itself instead of requesting.
        if (requesting) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return;
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager == null) return;
        // Registers for each provider the device has, with a 1000 ms minimum interval and 0 m
        // minimum distance, delivered on the main looper. If neither provider exists, requesting
        // stays false and a later bind or start tries again.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, INTERVAL_MS, 0f, this, Looper.getMainLooper());
                requesting = true;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) return;
        if (callbacks != null) callbacks.setUpdatedLocation(location);
        if (getApplication() instanceof NovoTraxApplication) {
            ((NovoTraxApplication) getApplication()).setLocation(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // removeUpdates is called only when at least one request was registered.
        if (locationManager != null && requesting) locationManager.removeUpdates(this);
        requesting = false;
        callbacks = null;
        super.onDestroy();
    }
}
