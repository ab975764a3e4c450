/*
 * Holds the registration response: a message, a Boolean status and a record of any JSON type kept
 * as Object. Gson fills the public fields, and Serializable lets the object be passed whole.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterModelclass implements Serializable {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("record")
    @Expose
    public Object record;

}
