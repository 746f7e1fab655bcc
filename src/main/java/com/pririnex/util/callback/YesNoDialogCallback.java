/*
 * Callback with two outcomes, accept or reject, and no arguments.
 */
package com.pririnex.util.callback;

public interface YesNoDialogCallback {
    void onAccepted();
    void onRejected();
}
