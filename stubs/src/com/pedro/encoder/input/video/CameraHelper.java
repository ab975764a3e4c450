// Stand-in for rtmp-rtsp-stream-client (com.pedro.encoder): camera facings.
package com.pedro.encoder.input.video;

public class CameraHelper {
    public enum Facing {
        BACK, FRONT
    }
}
