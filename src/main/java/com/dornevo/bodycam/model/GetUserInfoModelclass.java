package com.dornevo.bodycam.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same JSON shape as GetUserDetailsModelclass: record, status and message.
 */
public class GetUserInfoModelclass implements Serializable {

    /**
     * The field is typed as GetUserDetailsModelclass.Record, so parsed data lands in that class,
     * not in the Record nested below.
     */
    @SerializedName("record")
    @Expose
    public GetUserDetailsModelclass.Record record;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

    /**
     * An inner class, so serializing it also pulls in its enclosing GetUserInfoModelclass.
     */
    public class Record implements Serializable {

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

    }

}
