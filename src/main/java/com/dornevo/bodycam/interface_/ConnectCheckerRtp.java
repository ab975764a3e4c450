/*
 * Lets a class receive RTMP connection events through Rtp-named methods. Each RTMP callback has a
 * default body that calls the matching Rtp method with the same argument, so implementers write
 * only the seven Rtp methods.
 */
package com.dornevo.bodycam.interface_;

import com.pedro.rtmp.utils.ConnectCheckerRtmp;

public interface ConnectCheckerRtp extends ConnectCheckerRtmp {

    void onConnectionStartedRtp(String rtpUrl);

    void onConnectionSuccessRtp();

    void onConnectionFailedRtp(String reason);

    void onNewBitrateRtp(long bitrate);

    void onDisconnectRtp();

    void onAuthErrorRtp();

    void onAuthSuccessRtp();

    /**
     * Overriding any of these defaults bypasses the forwarding for that event.
     */
    @Override
    default void onConnectionStartedRtmp(String rtmpUrl) {
        onConnectionStartedRtp(rtmpUrl);
    }

    @Override
    default void onConnectionSuccessRtmp() {
        onConnectionSuccessRtp();
    }

    @Override
    default void onConnectionFailedRtmp(String reason) {
        onConnectionFailedRtp(reason);
    }

    @Override
    default void onNewBitrateRtmp(long bitrate) {
        onNewBitrateRtp(bitrate);
    }

    @Override
    default void onDisconnectRtmp() {
        onDisconnectRtp();
    }

    @Override
    default void onAuthErrorRtmp() {
        onAuthErrorRtp();
    }

    @Override
    default void onAuthSuccessRtmp() {
        onAuthSuccessRtp();
    }
}
