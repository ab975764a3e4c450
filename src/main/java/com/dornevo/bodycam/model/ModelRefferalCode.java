/*
 * Gson target for a reply with a Boolean status, a message and a Double record. The last three
 * fields are Object, so Gson fills each with a map, list, string, number or boolean, whichever the
 * JSON holds.
 */
package com.dornevo.bodycam.model;

import com.google.gson.annotations.SerializedName;

public class ModelRefferalCode {

    @SerializedName("status")
    public Boolean status;

    @SerializedName("message")
    public String message;

    @SerializedName("record")
    public Double record;

    @SerializedName("msgFlag")
    public Object msgFlag;

    @SerializedName("recordID")
    public Object recordID;

    @SerializedName("filePath")
    public Object filePath;

}
