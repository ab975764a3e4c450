/*
 * Gson model for a group's member list, where each record holds a member's profile image, email,
 * user name and request status. There are no setters or constructors, so values arrive only
 * through reflective deserialization such as Gson's.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetGroupContactListModelclass implements Serializable {
    /**
     * Null, not an empty list, when the response omits record.
     */
    @Expose
    @SerializedName("record")
    private List<Record> record;

    public List<Record> getRecord() {
        return record;
    }

    public static class Record implements Serializable {
        @Expose
        @SerializedName("userProfileImage")
        private String userProfileImage;
        /**
         * Each string field is null when the JSON omits it.
         */
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("userName")
        private String userName;
        /**
         * "Pending", "Rejected", or another value for an accepted member.
         */
        @Expose
        @SerializedName("requestStatus")
        private String requestStatus;

        public String getUserProfileImage() {
            return userProfileImage;
        }

        public String getEmail() {
            return email;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returned exactly as sent, with no normalising of case or spacing.
         */
        public String getRequestStatus() {
            return requestStatus;
        }
    }
}
