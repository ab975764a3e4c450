/*
 * Gson-mapped reply holding an Integer status, a message and a record that carries projectID and
 * sortCode.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasicModelclass implements Serializable {
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("record")
    public Record record;

    /**
     * A non-static inner class, so each Record belongs to an enclosing BasicModelclass; both
     * implement Serializable.
     */
    public class Record implements Serializable {
        @Expose
        @SerializedName("projectID")
        public Integer projectID;
        @Expose
        @SerializedName("sortCode")
        public String sortCode;
    }
}
