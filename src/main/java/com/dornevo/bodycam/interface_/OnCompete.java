/*
 * Callback reporting a completion flag together with an accompanying text string.
 */
package com.dornevo.bodycam.interface_;

public interface OnCompete {
    void call(boolean isComplete, String text);
}
