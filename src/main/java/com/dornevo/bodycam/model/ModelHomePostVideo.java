/*
 * Gson target for a video-post reply: the JSON key success fills the field named status.
 */
package com.dornevo.bodycam.model;

import com.google.gson.annotations.SerializedName;

public class ModelHomePostVideo {

    @SerializedName("success")
    public boolean status;

    @SerializedName("record")
    public String record;

    @SerializedName("message")
    public String message;

}
