/*
 * Results of an update check: invalid token, an update to show, or a storage permission request.
 */
package com.pririnex.util.update;

import org.lanraro.sdk.update.Update;

public interface UpdateServiceCallback {
    void onInvalidToken();

    void onDisplayUpdateDialog(Update updateRequestResponse);

    void onWritePermissionRequested();
}
