/*
 * Models the project-list response: a status, a message, a record ID and a list of Record entries,
 * each describing one recording with its files, size, dates and flags. Each Record may hold a list
 * of PlatList segments whose start and end times stay as server strings. Those times are turned
 * into Date objects on demand through Utils.parseSeverDate. Gson fills the annotated fields.
 * PlatList also has its own constructor and a padding value reached through accessors.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dornevo.bodycam.customclasses.Utils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ResponseGetProjectListData implements Serializable {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Integer recordID;
    /**
     * Starts as null, and Gson leaves it null when the key is absent, so check before iterating;
     * an empty JSON array gives an empty list.
     */
    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    /**
     * A non-static inner class, so a hand-built Record needs an enclosing
     * ResponseGetProjectListData instance.
     */
    public class Record {

        @SerializedName("pK_LiveBodyCamID")
        @Expose
        private String pK_LiveBodyCamID;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("detail")
        @Expose
        private String detail;
        @SerializedName("streamType")
        @Expose
        private String streamType;
        /**
         * Held as a double; the getter returns it unchanged, and setFileSize takes an int that
         * widens to double.
         */
        @SerializedName("fileSize")
        @Expose
        private double fileSize;
        @SerializedName("isDeleted")
        @Expose
        private boolean isDeleted;
        @SerializedName("updateDate")
        @Expose
        private String updateDate;
        @SerializedName("locationFile")
        @Expose
        private String locationFile;
        @SerializedName("videoFile")
        @Expose
        private String videoFile;
        @SerializedName("speechTextFile")
        @Expose
        private String speechTextFile;
        /**
         * Object, so the JSON value may be of any type; check its runtime type before use. The
         * same holds for playTime below, while PlatList keeps its own playTime as a String.
         */
        @SerializedName("addressLocation")
        @Expose
        private Object addressLocation;
        @SerializedName("thumbNail")
        @Expose
        private String thumbNail;
        @SerializedName("playTime")
        @Expose
        private Object playTime;
        @SerializedName("createDate")
        @Expose
        private String createDate;
        /**
         * Gson reads this from the key live; the accessor is isLive().
         */
        @SerializedName("live")
        @Expose
        private boolean live;


        /**
         * Null until set and left null when the key is missing, so check for null before
         * iterating.
         */
        @SerializedName("playList")
        @Expose
        public List<PlatList> playList = null;

        public String getpK_LiveBodyCamID() {
            return pK_LiveBodyCamID;
        }

        public void setpK_LiveBodyCamID(String pK_LiveBodyCamID) {
            this.pK_LiveBodyCamID = pK_LiveBodyCamID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getStreamType() {
            return streamType;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public double getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getLocationFile() {
            return locationFile;
        }

        public void setLocationFile(String locationFile) {
            this.locationFile = locationFile;
        }

        public String getVideoFile() {
            return videoFile;
        }

        public void setVideoFile(String videoFile) {
            this.videoFile = videoFile;
        }

        public String getSpeechTextFile() {
            return speechTextFile;
        }

        public void setSpeechTextFile(String speechTextFile) {
            this.speechTextFile = speechTextFile;
        }

        public Object getAddressLocation() {
            return addressLocation;
        }

        public void setAddressLocation(Object addressLocation) {
            this.addressLocation = addressLocation;
        }

        public String getThumbNail() {
            return thumbNail;
        }

        public void setThumbNail(String thumbNail) {
            this.thumbNail = thumbNail;
        }

        public Object getPlayTime() {
            return playTime;
        }

        public void setPlayTime(Object playTime) {
            this.playTime = playTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public boolean isLive() {
            return live;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        /**
         * A non-static inner class of Record holding one playback segment. Only videoFile is
         * annotated. playTime, startTime and endTime map from keys of the same names only when the
         * Gson instance does not require Expose, and padding is never annotated. The constructor
         * sets the four strings and leaves padding at 0.
         */
        public class PlatList {

            private String playTime;
            @SerializedName("videoFile")
            @Expose
            private String videoFile;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            private String startTime;
            private String endTime;

            /**
             * Public and also reached through getPadding and setPadding. It starts at 0, and
             * nothing in this class reads it.
             */
            public long padding;

            public long getPadding() {
                return padding;
            }

            public void setPadding(long padding) {
                this.padding = padding;
            }

            public PlatList(String videoFile, String playTime, String startTime, String endTime) {
                this.videoFile = videoFile;
                this.playTime = playTime;
                this.startTime = startTime;
                this.endTime = endTime;
            }

            public String getPlayTime() {
                return playTime;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getVideoFile() {
                return videoFile;
            }

            public void setVideoFile(String videoFile) {
                this.videoFile = videoFile;
            }

            /**
             * Parses startTime on every call with no caching, so calling it in a loop repeats the
             * parse. The result, and what happens on null or badly formed text, come from
             * Utils.parseSeverDate.
             */
            public Date getStart() {
                return Utils.parseSeverDate(startTime);
            }

            /**
             * Same as getStart, but parses endTime.
             */
            public Date getEnd() {
                return Utils.parseSeverDate(endTime);
            }

        }

    }
}
