// Stand-in for AudioWife (nl.changer.audiowife), with the getmMediaPlayer() member the app's copy had: a MediaPlayer wired to play/pause views, a seek bar and time labels.
package nl.changer.audiowife;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Singleton around one MediaPlayer. init releases any earlier player and its views, then prepares
 * the new source synchronously; a failure there is only logged, and the unprepared player is kept.
 * Clicking the play or pause view starts or stops playback and toggles which view is visible.
 * While playing, a runnable on the main looper refreshes the seek bar and the mm:ss labels once a
 * second.
 */
public class AudioWife {
    private static final String TAG = "AudioWife";
    private static final long UPDATE_MS = 1000;
    private static AudioWife instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private View playView;
    private View pauseView;
    private SeekBar seekBar;
    private TextView runtimeView;
    private TextView totalTimeView;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            updateViews();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                handler.postDelayed(this, UPDATE_MS);
            }
        }
    };

    public static AudioWife getInstance() {
        if (instance == null) {
            instance = new AudioWife();
        }
        return instance;
    }

    public AudioWife init(Context context, Uri uri) {
        release();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(context, uri);
            mMediaPlayer.prepare();
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + uri, e);
        }
        mMediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(updater);
            showPlay(true);
            updateViews();
        });
        return this;
    }

    public MediaPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    public AudioWife setPlayView(View view) {
        playView = view;
        view.setOnClickListener(v -> play());
        return this;
    }

    public AudioWife setPauseView(View view) {
        pauseView = view;
        view.setOnClickListener(v -> pause());
        return this;
    }

    public AudioWife setSeekBar(SeekBar bar) {
        seekBar = bar;
        updateViews();
        return this;
    }

    public AudioWife setRuntimeView(TextView view) {
        runtimeView = view;
        updateViews();
        return this;
    }

    public AudioWife setTotalTimeView(TextView view) {
        totalTimeView = view;
        updateViews();
        return this;
    }

    public void play() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            Log.e(TAG, "cannot play", e);
            return;
        }
        showPlay(false);
        handler.removeCallbacks(updater);
        handler.post(updater);
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        handler.removeCallbacks(updater);
        showPlay(true);
    }

    public void release() {
        handler.removeCallbacks(updater);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        playView = pauseView = null;
        seekBar = null;
        runtimeView = totalTimeView = null;
    }

    private void showPlay(boolean showPlay) {
        if (playView != null) playView.setVisibility(showPlay ? View.VISIBLE : View.GONE);
        if (pauseView != null) pauseView.setVisibility(showPlay ? View.GONE : View.VISIBLE);
    }

    private void updateViews() {
        if (mMediaPlayer == null) {
            return;
        }
        int duration;
        int position;
        try {
            duration = mMediaPlayer.getDuration();
            position = mMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return;
        }
        if (seekBar != null) {
            seekBar.setMax(Math.max(duration, 0));
            seekBar.setProgress(position);
        }
        if (runtimeView != null) runtimeView.setText(format(position));
        if (totalTimeView != null) totalTimeView.setText(format(duration));
    }

    private static String format(long ms) {
        long s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
