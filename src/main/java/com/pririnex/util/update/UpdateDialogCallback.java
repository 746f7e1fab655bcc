/*
 * Receives the user's choice from the update dialog: confirm or postpone.
 */
package com.pririnex.util.update;

public interface UpdateDialogCallback {
    void onUpdateConfirmed();

    void onUpdatePostponed();
}
