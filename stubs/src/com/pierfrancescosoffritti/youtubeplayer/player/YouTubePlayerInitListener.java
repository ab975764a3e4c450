// Stand-in for android-youtube-player (com.pierfrancescosoffritti.youtubeplayer): called when the player is set up.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
