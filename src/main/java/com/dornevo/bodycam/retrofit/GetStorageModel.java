/*
 * Holds the parsed storage-usage response: a message, a status flag, an optional record ID and a
 * nested Record with the capacity and usage figures. Gson fills the fields by the names given in
 * SerializedName. The getters and setters only read and write those fields, with no checks or
 * conversion.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStorageModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("record")
    @Expose
    private Record record;
    @SerializedName("recordID")
    @Expose
    private Object recordID;
    @SerializedName("status")
    @Expose
    private Boolean status;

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
     * Static nested, so Gson can build it without an outer instance. Every figure is an Object, so
     * callers must check the runtime type (a Double for a JSON number by default, a String for a
     * quoted value) before doing arithmetic. Nothing here derives totalPercentage from the other
     * figures; it is taken as sent.
     */
    public static class Record {

        @SerializedName("capacity")
        @Expose
        private Object capacity;
        @SerializedName("inUsedStorage")
        @Expose
        private Object inUsedStorage;
        @SerializedName("totalPercentage")
        @Expose
        private Object totalPercentage;
        @SerializedName("totalStorage")
        @Expose
        private Object totalStorage;
        @SerializedName("usedStorage")
        @Expose
        private Object usedStorage;

        public Object getUsedStorage() {
            return usedStorage;
        }

        public void setUsedStorage(Object usedStorage) {
            this.usedStorage = usedStorage;
        }

        public Object getCapacity() {
            return capacity;
        }

        public void setCapacity(Object capacity) {
            this.capacity = capacity;
        }

        public Object getTotalPercentage() {
            return totalPercentage;
        }

        public void setTotalPercentage(Object totalPercentage) {
            this.totalPercentage = totalPercentage;
        }

        public Object getTotalStorage() {
            return totalStorage;
        }

        public void setTotalStorage(Object totalStorage) {
            this.totalStorage = totalStorage;
        }

        public Object getInUsedStorage() {
            return inUsedStorage;
        }

        public void setInUsedStorage(Object inUsedStorage) {
            this.inUsedStorage = inUsedStorage;
        }

    }

}
