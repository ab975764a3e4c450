/*
 * Maps a JSON user-profile response onto plain fields through Gson annotations: a top-level status
 * and message next to a nested record holding the user's id, names, contact details, photo links
 * and referral code. Callers call getRecord() and then the Record getters.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same JSON shape as GetUserDetailsModelclass: record, status and message.
 */
public class GetUserInfoModelclass implements Serializable {

    /**
     * Typed as the Record nested below, which carries the getters the profile callers use.
     */
    @SerializedName("record")
    @Expose
    public Record record;
    /**
     * Boxed Integer, so status stays null when the key is absent instead of reading as zero.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Returns null when the response had no record key, so callers must check before using the
     * Record getters.
     */
    public Record getRecord() {
        return record;
    }

    /**
     * An inner class, so serializing it also pulls in its enclosing GetUserInfoModelclass.
     */
    public class Record implements Serializable {

        /**
         * Each JSON key maps to the field below it, e.g. pk_user_id to pkUserId, and a missing key
         * leaves its field null.
         */
        @SerializedName("pk_user_id")
        @Expose
        public String pkUserId;
        @SerializedName("username")
        @Expose
        public String username;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("firstName")
        @Expose
        public String firstName;
        @SerializedName("lastName")
        @Expose
        public String lastName;
        @SerializedName("imageUrl")
        @Expose
        public String imageUrl;
        /**
         * imageUrl and profilePhotoURL are mapped separately; only profilePhotoURL has a getter.
         */
        @SerializedName("profilePhotoURL")
        @Expose
        public String profilePhotoURL;
        @SerializedName("referralCode")
        @Expose
        public String referralCode;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProfilePhotoURL() {
            return profilePhotoURL;
        }

        public String getReferralCode() {
            return referralCode;
        }

    }

}
