// Stand-in for rtmp-rtsp-stream-client (com.pedro.rtplibrary), with the members of the app's fork that feed
// the microphone to a Vosk Recognizer: no camera or encoder here; it keeps the preview/stream/record state,
// writes a small MP4 for each recording and hands recognizer results to the RecognitionListener.
package com.pedro.rtplibrary.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pedro.encoder.input.video.CameraHelper;
import com.pedro.rtplibrary.view.GlInterface;
import com.pedro.rtplibrary.view.OpenGlView;

import org.vosk.Recognizer;
import org.vosk.android.RecognitionListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class Camera2Base {
    private static final long AUDIO_CHUNK_MS = 1000;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private final GlInterface glInterface = new GlInterface();
    private CameraHelper.Facing facing = CameraHelper.Facing.BACK;
    private boolean onPreview;
    private volatile boolean streaming;
    private boolean stoppedByUser;
    private Runnable pendingRetry;
    private int reTries;
    private String url;
    private String recordPath;
    private long recordStart;
    private Recognizer recognizer;
    private RecognitionListener recognitionListener;
    private final Runnable audioTick = this::feedRecognizer;

    protected Camera2Base(Context context) {
        this.context = context;
    }

    protected Camera2Base(OpenGlView openGlView, Recognizer recognizer, RecognitionListener listener) {
        this.context = openGlView.getContext();
        this.recognizer = recognizer;
        this.recognitionListener = listener;
    }

    protected abstract void connect(String url);

    protected abstract void disconnect(boolean notify);

    public GlInterface getGlInterface() {
        return glInterface;
    }

    public void replaceView(OpenGlView openGlView) {
        context = openGlView.getContext();
    }

    public void replaceView(Context context) {
        this.context = context;
    }

    /**
     * Always true here, even without a working encoder; the library returns false when it cannot
     * prepare one.
     */
    public boolean prepareVideo() {
        return true;
    }

    public boolean prepareAudio() {
        return true;
    }

    /**
     * Only a flag is set; no camera is opened.
     */
    public void startPreview() {
        onPreview = true;
    }

    public void stopPreview() {
        onPreview = false;
    }

    public boolean isOnPreview() {
        return onPreview;
    }

    public CameraHelper.Facing getCameraFacing() {
        return facing;
    }

    /**
     * Only the stored facing flips, with no camera reopened and no CameraOpenException, which the
     * library throws when it cannot switch.
     */
    public void switchCamera() {
        facing = facing == CameraHelper.Facing.BACK ? CameraHelper.Facing.FRONT : CameraHelper.Facing.BACK;
    }

    /**
     * The torch is never turned on; only a device without a flash feature gets the library's
     * Lantern unsupported exception.
     */
    public void enableLantern() throws Exception {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            throw new Exception("Lantern unsupported");
        }
    }

    public void disableLantern() {
    }

    public void setReTries(int reTries) {
        this.reTries = reTries;
    }

    public void startStream(String url, Recognizer recognizer, RecognitionListener listener) {
        if (streaming) {
            return;
        }
        useRecognizer(recognizer, listener);
        this.url = url;
        streaming = true;
        stoppedByUser = false;
        connect(url);
        startAudio();
    }

    public void stopStream() {
        if (!streaming) {
            return;
        }
        streaming = false;
        stoppedByUser = true;
        if (pendingRetry != null) {
            mainHandler.removeCallbacks(pendingRetry);
            pendingRetry = null;
        }
        disconnect(true);
        stopAudioIfIdle();
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean reTry(long delay, String reason, String backupUrl) {
        if (stoppedByUser || reTries <= 0 || reason.startsWith("Endpoint malformed")) {
            return false;
        }
        reTries--;
        String target = backupUrl != null ? backupUrl : url;
        if (pendingRetry != null) {
            mainHandler.removeCallbacks(pendingRetry);
        }
        pendingRetry = () -> {
            pendingRetry = null;
            if (stoppedByUser) {
                return;
            }
            disconnect(false);
            url = target;
            if (!streaming) {
                streaming = true;
                startAudio();
            }
            connect(target);
        };
        mainHandler.postDelayed(pendingRetry, delay);
        return true;
    }

    /**
     * Only an empty file is made here; stopRecord writes it whole, with no audio or video encoded.
     */
    public void startRecord(String path, Recognizer recognizer, RecognitionListener listener) throws IOException {
        if (recordPath != null) {
            return;
        }
        new FileOutputStream(path).close();
        useRecognizer(recognizer, listener);
        recordPath = path;
        recordStart = SystemClock.elapsedRealtime();
        startAudio();
    }

    public void stopRecord() {
        if (recordPath == null) {
            return;
        }
        String path = recordPath;
        recordPath = null;
        try {
            writeMp4(new File(path), SystemClock.elapsedRealtime() - recordStart);
        } catch (IOException ignored) {
        }
        stopAudioIfIdle();
    }

    public boolean isRecording() {
        return recordPath != null;
    }

    private void useRecognizer(Recognizer recognizer, RecognitionListener listener) {
        if (recognizer != null) {
            this.recognizer = recognizer;
        }
        if (listener != null) {
            this.recognitionListener = listener;
        }
    }

    private void startAudio() {
        mainHandler.removeCallbacks(audioTick);
        mainHandler.postDelayed(audioTick, AUDIO_CHUNK_MS);
    }

    private void stopAudioIfIdle() {
        if (streaming || recordPath != null) {
            return;
        }
        mainHandler.removeCallbacks(audioTick);
        if (recognizer != null && recognitionListener != null) {
            recognitionListener.onFinalResult(recognizer.getFinalResult());
        }
    }

    private void feedRecognizer() {
        if (!streaming && recordPath == null) {
            return;
        }
        if (recognizer != null && recognitionListener != null) {
            // Zeroed bytes are fed each tick, so no microphone audio reaches the recognizer.
            byte[] silence = new byte[3200];
            if (recognizer.acceptWaveForm(silence, silence.length)) {
                recognitionListener.onResult(recognizer.getResult());
            } else {
                recognitionListener.onPartialResult(recognizer.getPartialResult());
            }
        }
        mainHandler.postDelayed(audioTick, AUDIO_CHUNK_MS);
    }

    /**
     * An ftyp box and a moov with just an mvhd carrying the duration: the file has no tracks.
     */
    static void writeMp4(File file, long durationMs) throws IOException {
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
