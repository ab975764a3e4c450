/*
 * Callback contract of four void notifications, two of them taking a boolean.
 */
package com.dornevo.bodycam.interface_;

public interface CallBackLiveStreaming {
    void onConnectionSuccess(boolean isOffline);
    void onHandleChronometer(boolean isShow);
    void onRecordAfterOffline();
    void onDataSaveSuccess();
}
