// Stand-in for CameraRecorder (com.daasuu.camerarecorder), the app's fork: the audio encoder's speech-text callback.
package com.daasuu.camerarecorder.capture;

public class MediaAudioEncoder {
    public interface GetSpeechText {
        void onFetchSpeechData(String text);
    }
}
