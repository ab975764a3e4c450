/*
 * Gson model for an update-check response: a force-update flag, the current version string and a
 * store link, each bound to its snake_case JSON key.
 */
package com.dornevo.bodycam.firebaseMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateModelClass {

@SerializedName("force_update")
@Expose
public Boolean forceUpdate;
@SerializedName("current_version")
@Expose
public String currentVersion;
@SerializedName("store_link")
@Expose
public String storeLink;

public void setForceUpdate(Boolean forceUpdate) {
this.forceUpdate = forceUpdate;
}

}
