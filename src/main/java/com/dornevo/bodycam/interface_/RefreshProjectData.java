/*
 * Callback interface with a single void method that takes no arguments.
 */
package com.dornevo.bodycam.interface_;

public interface RefreshProjectData {
    void onGetFullData();
}
