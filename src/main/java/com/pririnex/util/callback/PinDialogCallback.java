/*
 * Callback with two outcomes: accept with the entered PIN string, or reject.
 */
package com.pririnex.util.callback;

public interface PinDialogCallback {
    void onAccepted(String pinCode);
    void onRejected();
}
