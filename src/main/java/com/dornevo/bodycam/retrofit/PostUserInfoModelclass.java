/*
 * Gson target for a reply made of a Boolean status and a String message, both public and mutable.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostUserInfoModelclass implements Serializable {
    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
}
