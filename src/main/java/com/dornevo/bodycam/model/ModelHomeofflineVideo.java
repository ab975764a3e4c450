/*
 * Gson target for a reply that carries a boolean status and a message.
 */
package com.dornevo.bodycam.model;

import com.google.gson.annotations.SerializedName;

public class ModelHomeofflineVideo {
    @SerializedName("status")
    public boolean status;

    @SerializedName("message")
    public String message;
}
