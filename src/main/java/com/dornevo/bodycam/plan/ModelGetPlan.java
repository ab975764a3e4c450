/*
 * Gson model for a plan-list response: a status flag, several loosely typed fields and a list of
 * plan records with prices and version data.
 */
package com.dornevo.bodycam.plan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelGetPlan {

    @SerializedName("status")
    public Boolean status;
    /**
     * Fields typed Object receive whatever JSON value Gson finds there, such as a string, a number
     * or a nested map.
     */
    @SerializedName("msgFlag")
    public Object msgFlag;
    @SerializedName("message")
    public Object message;
    @SerializedName("recordID")
    public Object recordID;
    @SerializedName("filePath")
    public Object filePath;
    @SerializedName("record")
    public List<RecordDTO> record;

    /**
     * One plan entry. Its boxed field types stay null when a key is absent from the JSON.
     */
    public static class RecordDTO {

        @SerializedName("appModuleID")
        public Integer appModuleID;
        @SerializedName("annualPrice")
        public Integer annualPrice;
        @SerializedName("registrationCost")
        public Integer registrationCost;
        @SerializedName("monthlyPrice")
        public Integer monthlyPrice;
        @SerializedName("versionDesc")
        public Object versionDesc;
        @SerializedName("versionName")
        public String versionName;
        @SerializedName("versionID")
        public Integer versionID;
    }
}
