// Stand-in for android-youtube-player (com.pierfrancescosoffritti.youtubeplayer): the player handed out once ready.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
