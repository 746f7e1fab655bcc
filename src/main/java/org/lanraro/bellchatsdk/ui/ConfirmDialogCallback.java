package org.lanraro.bellchatsdk.ui;

/**
 * Callback fired by ConfirmDialog when its action button is tapped, before dismissing.
 */
public interface ConfirmDialogCallback {
    void onActionConfirmed();
}
