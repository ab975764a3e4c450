// Stand-in for CameraRecorder (com.daasuu.camerarecorder): which camera records.
package com.daasuu.camerarecorder;

public enum LensFacing {
    FRONT, BACK
}
