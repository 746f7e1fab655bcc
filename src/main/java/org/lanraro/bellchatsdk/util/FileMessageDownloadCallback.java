/*
 * Receives download events for a file message; the manager in this package reports progress as a
 * whole percent, 0 on cancel and 100 on completion.
 */
package org.lanraro.bellchatsdk.util;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;

public interface FileMessageDownloadCallback {

    void onDownloadProgress(Message message, int progress);

    void onDownloadStarted(Message message);
    void onDownloadPuased(Message message);
    void onDownloadResumed(Message message);

    void onDownloadFinished(Message message);
}
