/*
 * Records microphone audio to an MPEG-4/AAC file named by the start intent's path extra, and at
 * the same time feeds a second microphone stream to an offline speech recognizer. A main-thread
 * runnable ticks every 100 ms and posts amplitude, recognized text and whole-second duration
 * events over EventBus; status events mark the start, a failed start and the stop. The speech
 * model loads only after recording has started, either unpacked from bundled assets or built from
 * a downloaded folder on a worker thread. listen attaches the model only while recording is still
 * active.
 */
package com.dornevo.bodycam.Service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.dornevo.bodycam.audio_recorder.Events;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.language_recognization.Tools;
import com.preference.PowerPreference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.vosk.Model;
import org.vosk.Recognizer;
import org.vosk.android.StorageService;

import java.io.File;

public class RecorderService extends Service {
    private static final long AMPLITUDE_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private long startedAt;
    /**
     * Starts at -1 so the first tick, at 0 seconds, still posts a duration event.
     */
    private int lastDuration = -1;
    private AudioRecord speechInput;
    private Recognizer recognizer;
    private Model speechModel;
    /**
     * Read buffer for 16-bit mono PCM. SAMPLE_RATE / 5 bytes is a tenth of a second, which matches
     * the tick; at 16000 Hz it is 3200 bytes, or 1600 samples.
     */
    private final byte[] pcm = new byte[Constants.SAMPLE_RATE / 5];

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the recorder is gone, so a tick that is already queued after
            // onDestroy does nothing.
            if (recorder == null) return;
            int amplitude = 0;
            try {
                // getMaxAmplitude gives the peak since the previous call, and any failure is
                // reported as 0.
                amplitude = recorder.getMaxAmplitude();
            } catch (Exception ignored) {
            }
            EventBus.getDefault().post(new Events.RecordingAmplitude(amplitude));
            if (speechInput != null) {
                // A non-blocking read takes only audio that has already arrived, so the main
                // thread is never held up. acceptWaveForm returns true when an utterance ends, and
                // only then is the final text posted.
                int read = speechInput.read(pcm, 0, pcm.length, AudioRecord.READ_NON_BLOCKING);
                if (read > 0 && recognizer.acceptWaveForm(pcm, read)) {
                    EventBus.getDefault().post(new Events.RecordingText(heard(recognizer.getResult())));
                }
            }
            // Elapsed time is truncated to whole seconds, so 2999 ms gives 2. The event is
            // therefore posted once per second, not on every tick.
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
        // A second start command while recording, or one without a path, is ignored.
        if (recorder == null && path != null) startRecording(path);
        return START_NOT_STICKY;
    }

    private void startRecording(String path) {
        File parent = new File(path).getParentFile();
        // Creates missing parent folders so the output file can point into a new directory.
        if (parent != null && !parent.exists()) parent.mkdirs();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder setters must run in this order: source, format, encoder settings,
            // output file, then prepare and start. Any failure releases the recorder, posts a
            // stopped status and stops the service.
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
        // Speech loading starts only after recording succeeded, so a failed start never loads a
        // model.
        loadSpeechModel();
    }

    private void loadSpeechModel() {
        String active = PowerPreference.getFileByName(Constants.LanguagePrefFile).getString(Constants.ACTIVE_MODEL, "");
        // An empty setting, or any name containing the small US-English model name, uses the copy
        // bundled in assets. StorageService unpacks it to storage and delivers it to listen.
        if (active.isEmpty() || active.contains("vosk-model-small-en-us")) {
            StorageService.unpack(getApplicationContext(), "model-en-us", "model", this::listen,
                    e -> Log.e("RecorderService", "no speech model: " + e.getMessage()));
            return;
        }
        // Downloaded models are read from <model root>/<name>/<name>. Building a Model is slow, so
        // it runs on a worker thread and the result is posted back to the main thread.
        String dir = new File(Tools.getModelFileRootPath(this), active + "/" + active).getAbsolutePath();
        new Thread(() -> {
            try {
                Model model = new Model(dir);
                handler.post(() -> listen(model));
            } catch (Exception e) {
                Log.e("RecorderService", "no speech model: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Pulls the text field from the recognizer's JSON result; malformed JSON or a missing field
     * gives an empty string.
     */
    private static String heard(String json) {
        try {
            return new JSONObject(json).optString("text", "");
        } catch (JSONException e) {
            return "";
        }
    }

    private void listen(Model model) {
        // The model may arrive after recording stopped or after another model was attached. In
        // either case it is closed so it does not leak.
        if (recorder == null || speechInput != null) {
            model.close();
            return;
        }
        speechModel = model;
        // The buffer must hold at least one read chunk and at least the platform minimum.
        int size = Math.max(pcm.length, AudioRecord.getMinBufferSize(Constants.SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        try {
            speechInput = new AudioRecord(MediaRecorder.AudioSource.MIC, Constants.SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            recognizer = new Recognizer(model, Constants.SAMPLE_RATE);
            speechInput.startRecording();
        } catch (Exception e) {
            Log.e("RecorderService", "speech input failed: " + e.getMessage());
            // On failure speech input stays null, so the ticker keeps posting amplitude and
            // duration without any text.
            if (speechInput != null) speechInput.release();
            speechInput = null;
        }
    }

    @Override
    public void onDestroy() {
        // The ticker is removed first so it cannot read the input or the recognizer while they are
        // being released.
        handler.removeCallbacks(updater);
        if (speechInput != null) {
            speechInput.stop();
            speechInput.release();
            speechInput = null;
        }
        // The recognizer is closed before the model it was built from.
        if (recognizer != null) {
            recognizer.close();
            recognizer = null;
        }
        if (speechModel != null) {
            speechModel.close();
            speechModel = null;
        }
        if (recorder != null) {
            try {
                // stop can throw, for example when recording is stopped almost at once. The
                // recorder is still released and the stopped status is still posted.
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
