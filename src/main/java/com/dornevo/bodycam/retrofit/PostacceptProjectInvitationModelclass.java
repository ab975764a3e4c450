/*
 * Holds a three-field response: an Integer status code, a message and a Boolean record. Gson fills
 * the public fields, and any missing key stays null.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostacceptProjectInvitationModelclass implements Serializable {


    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("record")
    @Expose
    public Boolean record;

}
