/*
 * Holds a video's numeric id, title, image URL and video id. Each starts as 0 or null until its
 * setter runs.
 */
package com.dornevo.bodycam.model;

public class YoutubeVideo {

    private int id;
    private String title;
    private String imageUrl;
    private String videoId;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
