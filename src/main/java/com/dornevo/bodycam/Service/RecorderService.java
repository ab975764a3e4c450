package com.dornevo.bodycam.Service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.dornevo.bodycam.audio_recorder.Events;
import com.dornevo.bodycam.helper.Constants;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class RecorderService extends Service {
    private static final long AMPLITUDE_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private long startedAt;
    private int lastDuration = -1;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            int amplitude = 0;
            try {
                amplitude = recorder.getMaxAmplitude();
            } catch (Exception ignored) {
            }
            EventBus.getDefault().post(new Events.RecordingAmplitude(amplitude));
            int duration = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
            if (duration != lastDuration) {
                lastDuration = duration;
                EventBus.getDefault().post(new Events.RecordingDuration(duration));
            }
            handler.postDelayed(this, AMPLITUDE_INTERVAL_MS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String path = intent == null ? null : intent.getStringExtra("path");
        if (recorder == null && path != null) startRecording(path);
        return START_NOT_STICKY;
    }

    private void startRecording(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(Constants.SAMPLE_RATE);
            recorder.setAudioEncodingBitRate(Constants.DEFAULT_BITRATE);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("RecorderService", "start failed: " + e.getMessage());
            recorder.release();
            recorder = null;
            EventBus.getDefault().post(new Events.RecordingStatus(Constants.AUDIO_RECORDING_STOPPED));
            stopSelf();
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        EventBus.getDefault().post(new Events.RecordingStatus(Constants.AUDIO_RECORDING_RUNNING));
        handler.post(updater);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(updater);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Log.e("RecorderService", "stop failed: " + e.getMessage());
            }
            recorder.release();
            recorder = null;
            EventBus.getDefault().post(new Events.RecordingStatus(Constants.AUDIO_RECORDING_STOPPED));
        }
        super.onDestroy();
    }
}
