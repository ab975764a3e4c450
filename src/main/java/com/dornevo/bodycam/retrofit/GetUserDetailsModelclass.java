/*
 * Carries the user-details response: a message, a numeric status code and one Record with the
 * user's ID, names, email, mobile, username and profile photo URL. The class implements
 * Serializable so it can be passed whole. The inner Record is also Serializable and, being a
 * non-static inner class, is written together with its enclosing object.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserDetailsModelclass implements Serializable {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("record")
    @Expose
    public Record record;

    public class Record implements Serializable{

        @SerializedName("pk_user_id")
        @Expose
        public String pkUserId;
        @SerializedName("firstName")
        @Expose
        public String firstName;
        @SerializedName("lastName")
        @Expose
        public String lastName;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("username")
        @Expose
        public String username;
        @SerializedName("profilePhotoURL")
        @Expose
        public String profilePhotoURL;

    }

}
