/*
 * Holds one subscription plan's price, type, colour, dates and feature quotas, plus the text and
 * flags for a status dialog, and can be passed between Android components as a Parcelable. The
 * Parcel constructor reads values in the same order writeToParcel writes them, and the two must be
 * changed together when a field is added. Nested Feature entries are written as a typed list and
 * rebuilt through Feature.CREATOR.
 */
package com.dornevo.bodycam.plan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class CurrentPlan  implements Parcelable {
    private String id;
    private String price;
    private String priceString;
    private String planType;
    private String colorString;
    private boolean highestPlan;
    private Date startDate;
    private Date nextRenewDate;
    private List<Feature> feature;

    private String dialogTitle;
    private String dialogMessage;
    private boolean showDialog;
    private boolean planExpire;
    private boolean paymentDue;
    private boolean lowBalance;

    /**
     * Dialog-only constructor: the plan fields keep Java defaults (null references, false for
     * highestPlan).
     */
    public CurrentPlan(String dialogTitle, String dialogMessage, boolean showDialog, boolean planExpire, boolean paymentDue, boolean lowBalance) {
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.showDialog = showDialog;
        this.planExpire = planExpire;
        this.paymentDue = paymentDue;
        this.lowBalance = lowBalance;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    /**
     * Returns the same value as isShowDialog; both read showDialog.
     */
    public boolean showDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public boolean isPlanExpire() {
        return planExpire;
    }

    public void setPlanExpire(boolean planExpire) {
        this.planExpire = planExpire;
    }

    public boolean isPaymentDue() {
        return paymentDue;
    }

    public void setPaymentDue(boolean paymentDue) {
        this.paymentDue = paymentDue;
    }

    public boolean isLowBalance() {
        return lowBalance;
    }

    public void setLowBalance(boolean lowBalance) {
        this.lowBalance = lowBalance;
    }

    /**
     * Leaves every field at its Java default.
     */
    public CurrentPlan() {}

    /**
     * Plan constructor: the dialog fields keep their defaults (null text, false flags).
     */
    public CurrentPlan(String id, String price, String priceString, String planType, String colorString, boolean highestPlan, Date startDate, Date nextRenewDate, List<Feature> feature) {
        this.id = id;
        this.price = price;
        this.priceString = priceString;
        this.planType = planType;
        this.colorString = colorString;
        this.highestPlan = highestPlan;
        this.startDate = startDate;
        this.nextRenewDate = nextRenewDate;
        this.feature = feature;
    }

    /**
     * Reads in writeToParcel's order: five strings, the highestPlan byte, the feature list, two
     * dialog strings, then four flag bytes. Any non-zero byte reads as true.
     */
    protected CurrentPlan(Parcel in) {
        id = in.readString();
        price = in.readString();
        priceString = in.readString();
        planType = in.readString();
        colorString = in.readString();
        highestPlan = in.readByte() != 0;
        // createTypedArrayList returns null when writeTypedList was given null, so feature can
        // come back as null.
        feature = in.createTypedArrayList(Feature.CREATOR);
        dialogTitle = in.readString();
        dialogMessage = in.readString();
        showDialog = in.readByte() != 0;
        planExpire = in.readByte() != 0;
        paymentDue = in.readByte() != 0;
        lowBalance = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism calls CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<CurrentPlan> CREATOR = new Creator<CurrentPlan>() {
        @Override
        public CurrentPlan createFromParcel(Parcel in) {
            return new CurrentPlan(in);
        }

        @Override
        public CurrentPlan[] newArray(int size) {
            return new CurrentPlan[size];
        }
    };

    public boolean isHighestPlan() {
        return highestPlan;
    }

    public void setHighestPlan(boolean highestPlan) {
        this.highestPlan = highestPlan;
    }

    public String getColorString() {
        return colorString;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceString() {
        return priceString;
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }


    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getNextRenewDate() {
        return nextRenewDate;
    }

    public void setNextRenewDate(Date nextRenewDate) {
        this.nextRenewDate = nextRenewDate;
    }

    public List<Feature> getFeature() {
        return feature;
    }

    public void setFeature(List<Feature> feature) {
        this.feature = feature;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(price);
        dest.writeString(priceString);
        dest.writeString(planType);
        dest.writeString(colorString);
        // true is written as 1 and false as 0, matching the readByte() != 0 check on the read
        // side.
        dest.writeByte((byte) (highestPlan ? 1 : 0));
        dest.writeTypedList(feature);
        dest.writeString(dialogTitle);
        dest.writeString(dialogMessage);
        dest.writeByte((byte) (showDialog ? 1 : 0));
        dest.writeByte((byte) (planExpire ? 1 : 0));
        dest.writeByte((byte) (paymentDue ? 1 : 0));
        dest.writeByte((byte) (lowBalance ? 1 : 0));
    }

    /**
     * A quota entry with a title and total quantity, plus a title and count for the remaining
     * quantity, parceled in field order.
     */
    public static class Feature implements Parcelable {
        private String quantityTitle;
        private int quantity;
        private String remainQuantityTitle;
        private int remainQuantity;

        /**
         * The three-argument form leaves remainQuantityTitle null, which is parceled as a null
         * string.
         */
        public Feature(String quantityTitle, int quantity, int remainQuantity) {
            this.quantityTitle = quantityTitle;
            this.quantity = quantity;
            this.remainQuantity = remainQuantity;
        }

        public Feature(String quantityTitle, int quantity, String remainQuantityTitle, int remainQuantity) {
            this.quantityTitle = quantityTitle;
            this.quantity = quantity;
            this.remainQuantityTitle = remainQuantityTitle;
            this.remainQuantity = remainQuantity;
        }

        /**
         * Must read in the order writeToParcel writes: string, int, string, int.
         */
        public Feature(Parcel in) {
            quantityTitle = in.readString();
            quantity = in.readInt();
            remainQuantityTitle = in.readString();
            remainQuantity = in.readInt();
        }

        public String getQuantityTitle() {
            return quantityTitle;
        }

        public void setQuantityTitle(String quantityTitle) {
            this.quantityTitle = quantityTitle;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getRemainQuantityTitle() {
            return remainQuantityTitle;
        }

        public void setRemainQuantityTitle(String remainQuantityTitle) {
            this.remainQuantityTitle = remainQuantityTitle;
        }

        public int getRemainQuantity() {
            return remainQuantity;
        }

        public void setRemainQuantity(int remainQuantity) {
            this.remainQuantity = remainQuantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(quantityTitle);
            dest.writeInt(quantity);
            dest.writeString(remainQuantityTitle);
            dest.writeInt(remainQuantity);
        }

        public static final Creator<Feature> CREATOR = new Creator<Feature>() {
            @Override
            public Feature createFromParcel(Parcel in) {
                return new Feature(in);
            }

            @Override
            public Feature[] newArray(int size) {
                return new Feature[size];
            }
        };
    }
}
