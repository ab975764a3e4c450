// Stand-in for CameraRecorder (com.daasuu.camerarecorder): sets up a CameraRecorder.
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;

public class CameraRecorderBuilder {
    private final Activity activity;
    private CameraRecordListener listener;
    private LensFacing lensFacing = LensFacing.FRONT;

    /**
     * glSurfaceView is ignored, as are the sizes below, while the library renders the camera
     * preview into it.
     */
    public CameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
        this.activity = activity;
    }

    public CameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public CameraRecorderBuilder videoSize(int width, int height) {
        return this;
    }

    public CameraRecorderBuilder cameraSize(int width, int height) {
        return this;
    }

    public CameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public CameraRecorder build() {
        boolean flash = lensFacing == LensFacing.BACK
                && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        return new CameraRecorder(listener, flash);
    }
}
