// Stand-in for CameraRecorder (com.daasuu.camerarecorder), with the app's fork member start(path, Recognizer,
// GetSpeechText): no camera here; a recording writes a small MP4 at its path when it stops, and each
// second of (silent) audio goes to the Vosk Recognizer, whose text is handed to GetSpeechText.
package com.daasuu.camerarecorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.daasuu.camerarecorder.capture.MediaAudioEncoder;

import org.json.JSONObject;
import org.vosk.Recognizer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraRecorder {
    private static final long AUDIO_CHUNK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CameraRecordListener listener;
    private final boolean flashSupport;
    private boolean flashOn;
    private boolean started;
    private boolean released;
    private String path;
    private long startTime;
    private Recognizer recognizer;
    private MediaAudioEncoder.GetSpeechText speechText;
    private final Runnable audioTick = this::feedRecognizer;

    CameraRecorder(CameraRecordListener listener, boolean flashSupport) {
        this.listener = listener;
        this.flashSupport = flashSupport;
        handler.post(() -> {
            if (listener != null && !released) listener.onGetFlashSupport(flashSupport);
        });
    }

    public void start(String filePath, Recognizer recognizer, MediaAudioEncoder.GetSpeechText speechText) {
        if (started || released) {
            return;
        }
        try {
            new FileOutputStream(filePath).close();
        } catch (IOException e) {
            handler.post(() -> {
                if (listener != null) listener.onError(e);
            });
            return;
        }
        this.path = filePath;
        this.recognizer = recognizer;
        this.speechText = speechText;
        started = true;
        startTime = SystemClock.elapsedRealtime();
        handler.post(() -> {
            if (listener != null) listener.onRecordStart();
        });
        handler.postDelayed(audioTick, AUDIO_CHUNK_MS);
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        handler.removeCallbacks(audioTick);
        try {
            writeMp4(new File(path), SystemClock.elapsedRealtime() - startTime);
            handler.post(() -> {
                if (listener != null) listener.onRecordComplete();
            });
        } catch (IOException e) {
            handler.post(() -> {
                if (listener != null) listener.onError(e);
            });
        }
    }

    public void release() {
        stop();
        if (released) {
            return;
        }
        released = true;
        handler.post(() -> {
            if (listener != null) listener.onCameraThreadFinish();
        });
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFlashSupport() {
        return flashSupport;
    }

    public void switchFlashMode() {
        if (flashSupport) {
            flashOn = !flashOn;
        }
    }

    public void changeAutoFocus() {
    }

    private void feedRecognizer() {
        if (!started) {
            return;
        }
        if (recognizer != null && speechText != null) {
            byte[] silence = new byte[3200];
            String text = recognizer.acceptWaveForm(silence, silence.length)
                    ? field(recognizer.getResult(), "text") : field(recognizer.getPartialResult(), "partial");
            speechText.onFetchSpeechData(text);
        }
        handler.postDelayed(audioTick, AUDIO_CHUNK_MS);
    }

    private static String field(String json, String name) {
        try {
            return new JSONObject(json).optString(name, "");
        } catch (Exception e) {
            return "";
        }
    }

    private static void writeMp4(File file, long durationMs) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(116);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(1000);
            out.writeInt((int) Math.max(durationMs, 0));
            out.writeInt(0x00010000);
            out.writeShort(0x0100);
            out.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int m : matrix) {
                out.writeInt(m);
            }
            out.write(new byte[24]);
            out.writeInt(1);
        }
    }
}
