/*
 * Holds the response to a subscription-cancel request: a Boolean status, a message, and recordID,
 * record, filePath and msgFlag. The last four are typed as Object so any JSON type or null fits.
 * Gson fills the public fields directly, and there are no accessors.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostCancelSubscriptionPlanModelClass {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Object recordID;
    @SerializedName("record")
    @Expose
    public Object record;
    @SerializedName("filePath")
    @Expose
    public Object filePath;
    @SerializedName("msgFlag")
    @Expose
    public Object msgFlag;

}
