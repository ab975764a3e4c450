// Stand-in for android-youtube-player (com.pierfrancescosoffritti.youtubeplayer): no web player here; it names the loaded video.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer {
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final TextView label;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        // Init success and onReady follow on the next posted message, with no web page to load
        // first.
        post(() -> {
            initListener.onInitSuccess(this);
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onReady();
            }
        });
    }

    @Override
    public boolean addListener(YouTubePlayerListener listener) {
        return !listeners.contains(listener) && listeners.add(listener);
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        // startSeconds is ignored; only the label changes.
        label.setText("YouTube: " + videoId);
    }

    @Override
    public void pause() {
        // Nothing plays here, so there is nothing to pause.
    }
}
