/*
 * Callback contract through which a streaming service reports connection, bitrate, authentication
 * and offline-recording events; the success, failure and disconnect callbacks also hand over the
 * Camera2Base instance involved.
 */
package com.dornevo.bodycam.interface_;

import com.pedro.rtplibrary.base.Camera2Base;

public interface RtmpServiceCallbacks {
    void onConnectionStartedRtp(String rtpUrl);

    void onConnectionSuccessRtp(Camera2Base cameraCapture);

    void onConnectionFailedRtp(final String reason, Camera2Base cameraCapture);

    void onNewBitrateRtp(final Long bitrate);

    void onDisconnectRtp(Camera2Base cameraCapture);

    void onAuthErrorRtp();

    void onAuthSuccessRtp();

    void onStartRecordOffline(String strVideoLabel, String filePath);

    void onStopRecordOffline();
}
