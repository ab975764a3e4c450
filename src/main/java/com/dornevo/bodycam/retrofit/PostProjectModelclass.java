/*
 * Reads a JSON reply into private fields (status, message, recordID and record) that callers reach
 * only through getters, so they cannot change a parsed reply.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostProjectModelclass implements Serializable {
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("recordID")
    private String recordID;
    /**
     * Typed as Object, so Gson builds whatever JSON shape arrives here: a map, a list, a string or
     * a number.
     */
    @Expose
    @SerializedName("record")
    private Object record;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRecordID() {
        return recordID;
    }

    public Object getRecord() {
        return record;
    }
}
