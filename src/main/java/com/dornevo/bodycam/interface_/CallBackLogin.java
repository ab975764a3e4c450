/*
 * Single-method callback that reports one boolean outcome to its implementer.
 */
package com.dornevo.bodycam.interface_;

public interface CallBackLogin {
    void onBothApiDone(boolean allGood);
}
