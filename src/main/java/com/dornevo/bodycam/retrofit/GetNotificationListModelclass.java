/*
 * Gson-mapped reply of the notification list: status, message and recordID at the top level, and a
 * list of records holding location, read state, text, type and creation time.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetNotificationListModelclass  implements Serializable {
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Integer recordID;
    /**
     * Null when the key is absent or null, and an empty list when the JSON array is empty, so
     * callers must check before iterating.
     */
    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    /**
     * A non-static inner class, so each Record is tied to an enclosing reply instance.
     */
    public class Record {

        /**
         * The ID is kept as a String, not a number.
         */
        @SerializedName("pK_UniversalNotificationID")
        @Expose
        public String pKUniversalNotificationID;
        @SerializedName("fK_UserID")
        @Expose
        public Object fKUserID;
        @SerializedName("lat")
        @Expose
        public String lat;
        /**
         * long is a Java keyword, so the JSON key long maps to the field _long.
         */
        @SerializedName("long")
        @Expose
        public String _long;
        @SerializedName("alt")
        @Expose
        public String alt;
        @SerializedName("fK_ExternalUserID")
        @Expose
        public Object fKExternalUserID;
        @SerializedName("isReceived")
        @Expose
        public Boolean isReceived;
        /**
         * Typed Object and left unparsed, as is the string createdDate.
         */
        @SerializedName("receivedDateTime")
        @Expose
        public Object receivedDateTime;
        @SerializedName("notificationDesc")
        @Expose
        public String notificationDesc;
        @SerializedName("notificationTitle")
        @Expose
        public String notificationTitle;
        @SerializedName("notificationType")
        @Expose
        public String notificationType;
        @SerializedName("createdDate")
        @Expose
        public String createdDate;

    }

}
