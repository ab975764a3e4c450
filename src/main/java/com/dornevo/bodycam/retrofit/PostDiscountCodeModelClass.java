/*
 * Holds the response to a discount-code request in private fields with getters and setters. No
 * field carries a SerializedName annotation, so JSON keys must equal the field names, such as
 * status, record and recordID. If the Gson instance excludes fields without Expose, none of these
 * fields is filled.
 */
package com.dornevo.bodycam.retrofit;

public class PostDiscountCodeModelClass {

    private boolean status;

    /**
     * A primitive double, so a numeric JSON value fills it and a missing key leaves 0.0.
     */
    private double record;

    private String recordID;

    private String message;

    private String filePath;

    private String msgFlag;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return this.status;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public String getRecordID() {
        return this.recordID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setRecord(double record) {
        this.record = record;
    }

    public double getRecord() {
        return this.record;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setMsgFlag(String msgFlag) {
        this.msgFlag = msgFlag;
    }

    public String getMsgFlag() {
        return this.msgFlag;
    }

}
