/*
 * Gson-mapped reply of the mobile-device detail call, carrying status and message text, device and
 * transporter IDs, calAmp credentials, zoom level, ping time and break state.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMobileDeviceDetailModelclass implements Serializable{
    @SerializedName("status")
    @Expose
    public Boolean status;
    /**
     * The key is msg, not the message key used by the sibling models.
     */
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("mobileDeviceID")
    @Expose
    public Integer mobileDeviceID;
    @SerializedName("transporterID")
    @Expose
    public Integer transporterID;
    @SerializedName("allowSendMsgToDriver")
    @Expose
    public Boolean allowSendMsgToDriver;
    @SerializedName("calAmpUserName")
    @Expose
    public String calAmpUserName;
    @SerializedName("calAmpPassword")
    @Expose
    public String calAmpPassword;
    @SerializedName("zoomLevel")
    @Expose
    public Integer zoomLevel;
    @SerializedName("pingTime")
    @Expose
    public Integer pingTime;
    @SerializedName("onBreak")
    @Expose
    public Boolean onBreak;
    /**
     * Typed Object, so the value is kept exactly as Gson reads it and is not parsed into a date.
     */
    @SerializedName("breakStartTime")
    @Expose
    public Object breakStartTime;
    /**
     * Boxed, so it stays null when the reply has no break record ID.
     */
    @SerializedName("breakRecordID")
    @Expose
    public Integer breakRecordID;

}
