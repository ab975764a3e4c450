/*
 * Gson-mapped reply with a Boolean status, plus message and recordID typed Object so that any JSON
 * value, including null, is accepted.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FcmApiModelclass implements Serializable {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public Object message;
    @SerializedName("recordID")
    @Expose
    public Object recordID;
}
