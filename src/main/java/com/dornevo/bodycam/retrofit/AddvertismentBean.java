package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddvertismentBean implements Serializable {
    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("record")
    private List<RecordDTO> record;

    public boolean isStatus() {
        return status;
    }

    public List<RecordDTO> getRecord() {
        return record;
    }

    public static class RecordDTO implements Serializable {
        /**
         * The image as a "data:image/...;base64,..." string.
         */
        @Expose
        @SerializedName("file")
        private String file;
        @Expose
        @SerializedName("url")
        private String url;
        /**
         * Seconds the ad stays on screen.
         */
        @Expose
        @SerializedName("duration")
        private int duration;
        /**
         * Set by the app, not the server. It is a plain serialized field so that it is kept when
         * the list is stored as JSON and read back.
         */
        @Expose
        @SerializedName("enabled")
        private boolean enabled;

        public String getFile() {
            return file;
        }

        public String getUrl() {
            return url;
        }

        public int getDuration() {
            return duration;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
