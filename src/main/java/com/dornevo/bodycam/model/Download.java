/*
 * Carries one progress value between components as a Parcelable. writeToParcel writes the int, and
 * the protected Parcel constructor reads it back in the same order, so any new field must be added
 * to both in matching position. CREATOR is how Android rebuilds the object from a parcel.
 */
package com.dornevo.bodycam.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Download progress (0 to 100) sent with DownloadService's progress broadcast.
 */
public class Download implements Parcelable {

    private int progress;

    public Download() {
    }

    protected Download(Parcel in) {
        progress = in.readInt();
    }

    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
    }
}
