/*
 * Reads a reply with a message and a nested record of token, user id, names, email and mobile;
 * unlike the other reply classes here, it maps no status key.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SilentLoginModelclass implements Serializable {
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("record")
    public Record record;

    public static class Record implements Serializable {
        @Expose
        @SerializedName("token")
        public String token;
        /**
         * The snake_case key pk_user_id lands in pkUserId, kept as a String rather than a number.
         */
        @Expose
        @SerializedName("pk_user_id")
        public String pkUserId;
        @Expose
        @SerializedName("firstName")
        public String firstName;
        @Expose
        @SerializedName("lastName")
        public String lastName;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("mobile")
        public String mobile;
    }
}
