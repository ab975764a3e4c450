/*
 * Gson maps the reply's status, message and a nested record object; the record's groupID and
 * groupStatus are private and read through getters.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * On success, message carries the new session token.
 */
public class ResponseSignUpVerification implements Serializable {
    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("record")
    public Record record;

    /**
     * Boxed Integer and Boolean let a missing groupID or groupStatus read as null rather than 0 or
     * false.
     */
    public static class Record implements Serializable {
        @Expose
        @SerializedName("groupID")
        private Integer groupID;
        @Expose
        @SerializedName("groupStatus")
        private Boolean groupStatus;

        public Integer getGroupID() {
            return groupID;
        }

        public Boolean getGroupStatus() {
            return groupStatus;
        }
    }
}
