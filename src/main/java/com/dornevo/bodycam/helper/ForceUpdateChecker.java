/*
 * Defines only a callback that reports an update URL and whether the update is forced.
 */
package com.dornevo.bodycam.helper;

public class ForceUpdateChecker {

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl, Boolean forceUpdate);
    }
}
