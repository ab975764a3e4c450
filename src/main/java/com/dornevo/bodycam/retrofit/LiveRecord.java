/*
 * Represents one stream entry that Gson parses from JSON and that is passed between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances from that stream, so the two methods
 * must change together. The booleans travel as single bytes; the other values go as strings and
 * one double.
 */
package com.dornevo.bodycam.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveRecord implements Parcelable {

    @SerializedName("projectID")
    @Expose
    public String projectID;
    @SerializedName("projectTitle")
    @Expose
    public String projectTitle;
    @SerializedName("streamType")
    @Expose
    public String streamType;
    /**
     * A double, so Gson accepts both whole and fractional sizes from the JSON.
     */
    @SerializedName("fileSize")
    @Expose
    public double fileSize;
    @SerializedName("videoFile")
    @Expose
    public String videoFile;
    @SerializedName("locationFile")
    @Expose
    public String locationFile;
    @SerializedName("sharedBy")
    @Expose
    public String sharedBy;
    @SerializedName("userProfileImage")
    @Expose
    public String userProfileImage;
    @SerializedName("create_TimeStamp")
    @Expose
    public String create_TimeStamp;
    @SerializedName("isLive")
    @Expose
    public boolean isLive;

    @SerializedName("streamingURL")
    @Expose
    public String streamingURL;

    /**
     * The key is matched exactly as isEmergecy, and the field, getter and parcel code all use the
     * same spelling.
     */
    @SerializedName("isEmergecy")
    @Expose
    public boolean isEmergecy;

    @SerializedName("streamingKey")
    @Expose
    public String streamingKey;

    /**
     * Must read in the same sequence that writeToParcel writes. After the two boolean bytes come
     * streamingKey and then streamingURL, even though streamingURL is declared earlier. Reading
     * out of order would silently swap the URL and the key without raising any error.
     */
    protected LiveRecord(Parcel in) {
        projectID = in.readString();
        projectTitle = in.readString();
        streamType = in.readString();
        fileSize = in.readDouble();
        videoFile = in.readString();
        locationFile = in.readString();
        sharedBy = in.readString();
        userProfileImage = in.readString();
        create_TimeStamp = in.readString();
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        isLive = in.readByte() != 0;
        isEmergecy = in.readByte() != 0;
        streamingKey = in.readString();
        streamingURL = in.readString();
    }

    /**
     * Writes every field in a fixed order; a null string is written as null and read back as null
     * by readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectID);
        dest.writeString(projectTitle);
        dest.writeString(streamType);
        dest.writeDouble(fileSize);
        dest.writeString(videoFile);
        dest.writeString(locationFile);
        dest.writeString(sharedBy);
        dest.writeString(userProfileImage);
        dest.writeString(create_TimeStamp);
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeByte((byte) (isEmergecy ? 1 : 0));
        dest.writeString(streamingKey);
        dest.writeString(streamingURL);
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to recreate
     * LiveRecord objects and arrays from a Parcel.
     */
    public static final Creator<LiveRecord> CREATOR = new Creator<LiveRecord>() {
        @Override
        public LiveRecord createFromParcel(Parcel in) {
            return new LiveRecord(in);
        }

        @Override
        public LiveRecord[] newArray(int size) {
            return new LiveRecord[size];
        }
    };

    public String getProjectID() {
        return projectID;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public String getLocationFile() {
        return locationFile;
    }

    public String getSharedBy() {
        return sharedBy;
    }

    public String getCreate_TimeStamp() {
        return create_TimeStamp;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }
    public boolean isLive() {
        return isLive;
    }
    public double getFileSize() {
        return fileSize;
    }

    public boolean isEmergecy() {
        return isEmergecy;
    }

    public String getStreamingKey() {
        return streamingKey;
    }
}
