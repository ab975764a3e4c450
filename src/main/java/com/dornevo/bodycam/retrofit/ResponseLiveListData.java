/*
 * Reads a status and a list of LiveRecord entries from a reply; the list stays null, not empty,
 * when the record key is missing.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseLiveListData implements Serializable {
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("record")
    public List<LiveRecord> record;

    public Boolean getStatus() {
        return status;
    }
}
