/*
 * Callback with two argument-less void methods, named for success and error.
 */
package com.dornevo.bodycam.interface_;

public interface CallMainUpload {
    void isCallSuccess();

    void isErrorCome();
}
