/*
 * Holds a user-details reply as Gson maps it from JSON: an integer status, a message and a nested
 * record of the user's id, name, email, mobile and image fields, all as strings.
 */
package com.dornevo.bodycam.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserDetailsModelclass implements Serializable {

    /**
     * Any key missing from the JSON leaves its field null, and that includes status, because it is
     * a boxed Integer, so unboxing it without a null check can throw.
     */
    @SerializedName("record")
    @Expose
    public Record record;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Record is a non-static inner class, so each instance holds a reference to its enclosing
     * object, and Java serialization of a Record writes that outer object as well.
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
