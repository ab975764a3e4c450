/*
 * Callback interface with one void method that takes no arguments.
 */
package com.dornevo.bodycam.interface_;

public interface CallRefreshData {
    void onComeBack();
}
