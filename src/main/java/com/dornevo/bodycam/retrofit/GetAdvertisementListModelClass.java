/*
 * Gson model for a response whose record list holds plans, each with an id, a name, feature text
 * and three prices. Every field is boxed, so a value missing from the JSON stays null rather than
 * becoming zero.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * App version (plan) list from v2/LBC/GetAppVersion.
 */
public class GetAdvertisementListModelClass implements Serializable {
    /**
     * Null, not an empty list, when the response has no record array.
     */
    @Expose
    @SerializedName("record")
    private List<Record> record;

    public List<Record> getRecord() {
        return record;
    }

    public static class Record implements Serializable {
        /**
         * Boxed, so it is null when the response omits it; check for null before unboxing.
         */
        @Expose
        @SerializedName("versionID")
        private Integer versionID;
        @Expose
        @SerializedName("versionName")
        private String versionName;
        /**
         * Plan features separated by "|".
         */
        @Expose
        @SerializedName("versionDesc")
        private String versionDesc;
        /**
         * Null when absent, like the other two prices; unboxing a null here throws.
         */
        @Expose
        @SerializedName("registrationCost")
        private Double registrationCost;
        @Expose
        @SerializedName("monthlyPrice")
        private Double monthlyPrice;
        @Expose
        @SerializedName("annualPrice")
        private Double annualPrice;

        public Integer getVersionID() {
            return versionID;
        }

        public String getVersionName() {
            return versionName;
        }

        /**
         * Returns the raw "|"-separated text; no splitting happens in this class.
         */
        public String getVersionDesc() {
            return versionDesc;
        }

        public Double getRegistrationCost() {
            return registrationCost;
        }

        public Double getMonthlyPrice() {
            return monthlyPrice;
        }

        public Double getAnnualPrice() {
            return annualPrice;
        }
    }
}
