/*
 * Describes the response for the current subscription plan: a primitive status flag, a loosely
 * typed message and one InnerSubscriptionData record. That record holds the plan's price, billing
 * dates, storage strings and capability flags. Gson writes the public fields directly by their
 * SerializedName keys. The getters are read-only views and there are no setters, so code that
 * changes values writes the public fields. Dates and storage amounts stay as the server's strings
 * and are not parsed here.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubscriptionPlanListModelClass {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public Object message;
    @SerializedName("record")
    @Expose
    public InnerSubscriptionData record;

    public boolean isStatus() {
        return status;
    }

    public Object getMessage() {
        return message;
    }

    public InnerSubscriptionData getRecord() {
        return record;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * GetSubscriptionPlanListModelClass, and building one by hand needs outer.new
     * InnerSubscriptionData().
     */
    public class InnerSubscriptionData {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("planName")
        @Expose
        public String planName;
        @SerializedName("selectedPrice")
        @Expose
        public double selectedPrice;
        /**
         * Gson matches the annotation value exactly, so this key must stay spelled paymnetMode for
         * the field to fill. The Java field name can be renamed without affecting parsing.
         */
        @SerializedName("paymnetMode")
        @Expose
        public String paymnetMode;
        @SerializedName("canUpgrade")
        @Expose
        public boolean canUpgrade;
        @SerializedName("canCancel")
        @Expose
        public boolean canCancel;
        @SerializedName("startDate")
        @Expose
        public String startDate;
        /**
         * Filled from the key endData exactly as spelled; getEndData returns it.
         */
        @SerializedName("endData")
        @Expose
        public String endData;
        @SerializedName("nextBillingDate")
        @Expose
        public String nextBillingDate;
        @SerializedName("billingFromCard")
        @Expose
        public String billingFromCard;
        @SerializedName("storageUsed")
        @Expose
        public String storageUsed;
        @SerializedName("storageGiven")
        @Expose
        public String storageGiven;
        @SerializedName("hasProVersion")
        @Expose
        public boolean hasProVersion;
        @SerializedName("hasEnterpriseVersion")
        @Expose
        public boolean hasEnterpriseVersion;
        /**
         * Read through isTrial(), a method that shares the field's name; Gson maps it from the
         * isTrial key.
         */
        @SerializedName("isTrial")
        @Expose
        public boolean isTrial;
        @SerializedName("trialAvailable")
        @Expose
        public boolean trialAvailable;

        public boolean isHasEnterpriseVersion() {
            return hasEnterpriseVersion;
        }

        public int getId() {
            return id;
        }

        public String getPlanName() {
            return planName;
        }

        public double getSelectedPrice() {
            return selectedPrice;
        }

        public String getPaymnetMode() {
            return paymnetMode;
        }

        public boolean isCanUpgrade() {
            return canUpgrade;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public String getEndData() {
            return endData;
        }

        public String getNextBillingDate() {
            return nextBillingDate;
        }

        public String getBillingFromCard() {
            return billingFromCard;
        }

        public String getStorageUsed() {
            return storageUsed;
        }

        public String getStorageGiven() {
            return storageGiven;
        }

        public boolean isHasProVersion() {
            return hasProVersion;
        }

        public String getStartDate() {
            return startDate;
        }

        public boolean isTrialAvailable() {
            return trialAvailable;
        }

        public boolean isTrial() {
            return isTrial;
        }

        /**
         * Builds a debug string covering id, plan name, price, payment mode, the two permission
         * flags, the dates, the card and the two storage strings. The version and trial flags are
         * not included, so they do not show in this output.
         */
        @Override
        public String toString() {
            return "GetSubscriptionPlanListModelClass{" +
                    "id=" + id +
                    ", planName='" + planName + '\'' +
                    ", selectedPrice=" + selectedPrice +
                    ", paymnetMode='" + paymnetMode + '\'' +
                    ", canUpgrade=" + canUpgrade +
                    ", canCancel=" + canCancel +
                    ", startData='" + startDate + '\'' +
                    ", endData='" + endData + '\'' +
                    ", nextBillingDate='" + nextBillingDate + '\'' +
                    ", billingFromCard='" + billingFromCard + '\'' +
                    ", storageUsed='" + storageUsed + '\'' +
                    ", storageGiven='" + storageGiven + '\'' +
                    '}';
        }
    }
}
