// Stand-in for Play Core (com.google.android.play.core.appupdate.AppUpdateInfo).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /**
     * Always false; Play Core answers per the offered update.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
