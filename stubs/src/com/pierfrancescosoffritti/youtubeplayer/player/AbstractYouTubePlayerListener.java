// Stand-in for android-youtube-player (com.pierfrancescosoffritti.youtubeplayer): a listener with empty defaults.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }
}
