/*
 * Holds the response to a verification request: a Boolean status, a message and a String recordID,
 * with record and filePath left as Object to take any JSON type. It is Serializable so it can be
 * passed between components, and Gson fills its public fields directly.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostRequestVerifyModelclass implements Serializable {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public String recordID;
    @SerializedName("record")
    @Expose
    public Object record;
    @SerializedName("filePath")
    @Expose
    public Object filePath;

}
