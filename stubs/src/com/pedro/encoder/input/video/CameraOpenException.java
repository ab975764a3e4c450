// Stand-in for rtmp-rtsp-stream-client (com.pedro.encoder): the camera could not be opened or switched.
package com.pedro.encoder.input.video;

public class CameraOpenException extends RuntimeException {
    public CameraOpenException(String message) {
        super(message);
    }
}
