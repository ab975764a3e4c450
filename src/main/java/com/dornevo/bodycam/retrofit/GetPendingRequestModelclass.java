/*
 * Gson model for a response with a status flag and a list of pending contact requests. Unlike the
 * other models here, status and record are public fields with no getters, so callers read them
 * directly and must handle null for both.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPendingRequestModelclass implements Serializable {
    /**
     * Boxed Boolean: null when the JSON omits status, so check for null before unboxing.
     */
    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("record")
    public List<Record> record;

    public static class Record implements Serializable {
        /**
         * Boxed Integer, so it is null when the response omits it.
         */
        @Expose
        @SerializedName("pKLBCContactID")
        private Integer pKLBCContactID;
        @Expose
        @SerializedName("firstName")
        private String firstName;
        @Expose
        @SerializedName("lastName")
        private String lastName;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("imagePath")
        private String imagePath;
        /**
         * Kept as a String; no numeric conversion happens here.
         */
        @Expose
        @SerializedName("createdByUserId")
        private String createdByUserId;

        public Integer getpKLBCContactID() {
            return pKLBCContactID;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getCreatedByUserId() {
            return createdByUserId;
        }
    }
}
