/*
 * Callback that passes a Camera2Base capture instance to its implementer.
 */
package com.dornevo.bodycam.interface_;

import com.pedro.rtplibrary.base.Camera2Base;

public interface CameraPreviewUpdate {
    void onPreviewStart(Camera2Base cameraCapture);
}
