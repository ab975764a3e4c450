/*
 * Callback for receiving a user's new location.
 */
package com.dornevo.bodycam.helper;

import android.location.Location;

public interface LocationChangeDelegate {
    void onUserLocationChange(Location location);
}
