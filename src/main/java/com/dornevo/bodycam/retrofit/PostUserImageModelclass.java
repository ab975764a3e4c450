/*
 * Holds a response with a message, a primitive status that reads false when absent, and record,
 * recordID and filePath as Object values whose runtime type depends on the JSON. Gson fills the
 * public fields, and Serializable lets the object be passed whole.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostUserImageModelclass implements Serializable{

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("record")
    @Expose
    public Object record;
    @SerializedName("recordID")
    @Expose
    public Object recordID;
    @SerializedName("filePath")
    @Expose
    public Object filePath;
}
