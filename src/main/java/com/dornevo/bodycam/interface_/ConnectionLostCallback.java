/*
 * Package-private callback with one argument-less void method, usable only inside this package.
 */
package com.dornevo.bodycam.interface_;

interface ConnectionLostCallback {
    void connectionLost();
}
