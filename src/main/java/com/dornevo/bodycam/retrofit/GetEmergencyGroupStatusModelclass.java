/*
 * Gson-mapped reply of the device-details call: the top level holds status, recordID and message,
 * and a nested record holds emergency-group settings and server addresses. Fields are private and
 * read through getters. The outer class has a setter for every field, while the record has setters
 * for all but the SignalR and RTMP server strings.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEmergencyGroupStatusModelclass {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Typed Object, so Gson accepts a number, string or object here without failing.
     */
    @SerializedName("recordID")
    @Expose
    private Object recordID;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("record")
    @Expose
    private Record record;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Object getRecordID() {
        return recordID;
    }

    public void setRecordID(Object recordID) {
        this.recordID = recordID;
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
     * A non-static inner class; getRecord returns null when the reply has no record key.
     */
    public class Record {

        /**
         * A primitive int, so a missing or null key leaves 0 rather than null; groupID, being
         * boxed, stays null instead.
         */
        @SerializedName("EmergencyGroupID")
        @Expose
        private int EmergencyGroupID;
        /**
         * A primitive boolean, so isEmergencySetup reads false when the key is absent.
         */
        @SerializedName("EmergencySetup")
        @Expose
        private boolean EmergencySetup;
        @SerializedName("groupID")
        @Expose
        private Integer groupID;
        /**
         * A boxed Boolean, so code that unboxes getGroupStatus throws NullPointerException when
         * the key is missing.
         */
        @SerializedName("groupStatus")
        @Expose
        private Boolean groupStatus;
        /**
         * These three keys start with a capital letter, and Gson matches SerializedName
         * case-sensitively, so they must stay exactly as written.
         */
        @SerializedName("StreamingServer")
        @Expose
        private String StreamingServer;
        @SerializedName("SignalRServer")
        @Expose
        private String SignalRServer;
        @SerializedName("RTMPServer")
        @Expose
        private String RTMPServer;

        public boolean isEmergencySetup() {
            return EmergencySetup;
        }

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

        public String getStreamingServer() {
            return StreamingServer;
        }

        public int getEmergencyGroupID() {
            return EmergencyGroupID;
        }

        public void setEmergencyGroupID(int emergencyGroupID) {
            EmergencyGroupID = emergencyGroupID;
        }

        public void setEmergencySetup(boolean emergencySetup) {
            EmergencySetup = emergencySetup;
        }

        public void setStreamingServer(String streamingServer) {
            StreamingServer = streamingServer;
        }

        public String getRTMPServer() {
            return RTMPServer;
        }

        public String getSignalRServer() {
            return SignalRServer;
        }

    }

}
