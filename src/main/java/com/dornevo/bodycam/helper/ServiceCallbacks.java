/*
 * Callback through which an updated location is passed on.
 */
package com.dornevo.bodycam.helper;

import android.location.Location;

public interface ServiceCallbacks {
    void setUpdatedLocation(Location location);
}
