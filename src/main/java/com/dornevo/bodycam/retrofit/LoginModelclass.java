/*
 * Models the login response: a message, a Boolean status, a totalStudent count and a Record with a
 * group ID and a group status. Gson fills the private fields by their SerializedName keys. The
 * getters and setters pass values through unchanged, with no validation.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginModelclass implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A boxed Boolean, so it is null when the key is missing; check for null before unboxing it in
     * a condition.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * An Integer, so a missing count stays null rather than 0.
     */
    @SerializedName("totalStudent")
    @Expose
    private Integer totalStudent;
    @SerializedName("record")
    @Expose
    private Record record;

    public Integer getTotalStudent() {
        return totalStudent;
    }

    public void setTotalStudent(Integer totalStudent) {
        this.totalStudent = totalStudent;
    }


    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    /**
     * A non-static inner class tied to an enclosing LoginModelclass; Gson still creates it while
     * parsing the outer object.
     */
    public class Record {

        @SerializedName("groupID")
        @Expose
        private Integer groupID;
        @SerializedName("groupStatus")
        @Expose
        private Boolean groupStatus;

        public Integer getGroupID() {
            return groupID;
        }

        public void setGroupID(Integer groupID) {
            this.groupID = groupID;
        }

        public Boolean getGroupStatus() {
            return groupStatus;
        }

        public void setGroupStatus(Boolean groupStatus) {
            this.groupStatus = groupStatus;
        }

    }
}
