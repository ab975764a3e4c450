/*
 * Gson-mapped reply of the state-tax lookup, with a Boolean status, a Double recordID and the
 * remaining fields typed Object so that any JSON value is accepted.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStateTaxModelClass {

    @SerializedName("message")
    @Expose
    public Object message;
    @SerializedName("record")
    @Expose
    public Object record;
    @SerializedName("msgFlag")
    @Expose
    public Object msgFlag;
    @SerializedName("filePath")
    @Expose
    public Object filePath;
    /**
     * A Double, so an integral JSON number such as 5 is read as 5.0.
     */
    @SerializedName("recordID")
    @Expose
    public Double recordID;
    @SerializedName("status")
    @Expose
    public Boolean status;
}
