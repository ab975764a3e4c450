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

import java.io.ByteArrayOutputStream;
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
            // Only a flag flips: unlike the library, no camera flash is switched on or off.
            flashOn = !flashOn;
        }
    }

    /**
     * Empty here, whereas the library asks the camera to focus.
     */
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
        // The written duration is the time between start and stop in milliseconds, at least 1, and
        // not the length of any captured media, since nothing is captured.
        int ms = (int) Math.max(durationMs, 1);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        byte[] esds = {3, 23, 0, 1, 0, 4, 15, 0x20, 0x11, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0, 6, 1, 2};
        byte[] entryTail = new byte[38];
        entryTail[1] = 1;
        entryTail[35] = 0x18;
        entryTail[36] = entryTail[37] = (byte) 0xFF;
        byte[] stbl = box("stbl",
                box("stsd", 0, 1, box("mp4v", 0, 1, new byte[16], 320 << 16 | 240, 0x00480000, 0x00480000, 0,
                        entryTail, box("esds", 0, esds))),
                box("stts", 0, 1, 1, ms), box("stsc", 0, 1, 1, 1, 1), box("stsz", 0, 0, 1, 16), box("stco", 0, 1, 32));
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 1000, ms, 0x55C40000), box("hdlr", 0, 0, "vide", new byte[13]),
                box("minf", box("vmhd", 1, 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl));
        byte[] trak = box("trak", box("tkhd", 7, 0, 0, 1, 0, ms, new byte[16], matrix, 320 << 16, 240 << 16), mdia);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(box("ftyp", "isom", 0x200, "isommp41"));
            out.write(box("mdat", new byte[16]));
            out.write(box("moov", box("mvhd", 0, 0, 0, 1000, ms, 0x00010000, 0x01000000, new byte[8], matrix, new byte[24], 2), trak));
        }
    }

    private static byte[] box(String type, Object... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        out.writeInt(0);
        out.writeBytes(type);
        for (Object part : parts) {
            if (part instanceof Integer) out.writeInt((Integer) part);
            else if (part instanceof String) out.writeBytes((String) part);
            else if (part instanceof int[]) for (int i : (int[]) part) out.writeInt(i);
            else out.write((byte[]) part);
        }
        byte[] bytes = body.toByteArray();
        bytes[0] = (byte) (bytes.length >>> 24);
        bytes[1] = (byte) (bytes.length >>> 16);
        bytes[2] = (byte) (bytes.length >>> 8);
        bytes[3] = (byte) bytes.length;
        return bytes;
    }
}
