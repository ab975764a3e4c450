// Stand-in for android-youtube-player (com.pierfrancescosoffritti.youtubeplayer): player events.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    void onReady();
}
