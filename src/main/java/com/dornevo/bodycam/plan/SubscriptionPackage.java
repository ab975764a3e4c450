/*
 * Holds a plan's fields in a Parcelable object so Android components can pass it between them. The
 * public constructor replaces null arrays and lists with empty ones. The Parcel constructor reads
 * fields back in exactly the order writeToParcel writes them, so the two must change together.
 * getDiscountPercent derives the saving of the annual price from the two prices.
 */
package com.dornevo.bodycam.plan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubscriptionPackage implements Parcelable {

    private final String id;
    private final String title;
    private final String[] attrs;
    private final String price;
    private final String priceString;
    private final boolean highestPlan;
    private final boolean selected;
    private final int cardColor;
    private final Double monthlyPrice;
    private final Double annualPrice;
    private final ArrayList<String> features;
    private final ArrayList<String> list2;

    public SubscriptionPackage(String id, String title, String[] attrs, String price, String priceString,
                               boolean highestPlan, boolean selected, int cardColor, Double monthlyPrice,
                               Double annualPrice, ArrayList<String> features, ArrayList<String> list2) {
        this.id = id;
        this.title = title;
        // Null arrays and lists become empty ones, so objects built here never hold null for
        // attrs, features or list2.
        this.attrs = attrs != null ? attrs : new String[0];
        this.price = price;
        this.priceString = priceString;
        this.highestPlan = highestPlan;
        this.selected = selected;
        this.cardColor = cardColor;
        this.monthlyPrice = monthlyPrice;
        this.annualPrice = annualPrice;
        this.features = features != null ? features : new ArrayList<>();
        this.list2 = list2 != null ? list2 : new ArrayList<>();
    }

    protected SubscriptionPackage(Parcel in) {
        id = in.readString();
        title = in.readString();
        attrs = in.createStringArray();
        price = in.readString();
        priceString = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        highestPlan = in.readByte() != 0;
        selected = in.readByte() != 0;
        cardColor = in.readInt();
        // The prices are boxed Doubles that may be null, so they use readValue and writeValue,
        // which carry null through a round trip.
        monthlyPrice = (Double) in.readValue(Double.class.getClassLoader());
        annualPrice = (Double) in.readValue(Double.class.getClassLoader());
        features = in.createStringArrayList();
        list2 = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeStringArray(attrs);
        dest.writeString(price);
        dest.writeString(priceString);
        dest.writeByte((byte) (highestPlan ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(cardColor);
        dest.writeValue(monthlyPrice);
        dest.writeValue(annualPrice);
        dest.writeStringList(features);
        dest.writeStringList(list2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<SubscriptionPackage> CREATOR = new Creator<SubscriptionPackage>() {
        @Override
        public SubscriptionPackage createFromParcel(Parcel in) {
            return new SubscriptionPackage(in);
        }

        @Override
        public SubscriptionPackage[] newArray(int size) {
            return new SubscriptionPackage[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String[] getAttrs() {
        return attrs;
    }

    public String getPriceString() {
        return priceString;
    }

    public int getCardColor() {
        return cardColor;
    }

    public Double getMonthlyPrice() {
        return monthlyPrice;
    }

    public Double getAnnualPrice() {
        return annualPrice;
    }

    /**
     * Percentage saved by paying annually instead of twelve monthly payments, rounded to the
     * nearest whole number. Example: monthly 10 and annual 96 give fullYear 120 and (120 - 96) *
     * 100 / 120 = 20. A missing price, or a monthly price of zero or less, gives 0, which also
     * avoids dividing by zero. An annual price above twelve monthly payments gives a negative
     * result.
     */
    public int getDiscountPercent() {
        if (monthlyPrice == null || annualPrice == null || monthlyPrice <= 0) {
            return 0;
        }
        double fullYear = monthlyPrice * 12;
        return (int) Math.round((fullYear - annualPrice) * 100 / fullYear);
    }
}
