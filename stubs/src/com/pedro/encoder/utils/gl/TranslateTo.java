// Stand-in for rtmp-rtsp-stream-client (com.pedro.encoder): where an overlay is placed on the frame.
package com.pedro.encoder.utils.gl;

public enum TranslateTo {
    CENTER, TOP, BOTTOM, LEFT, RIGHT
}
