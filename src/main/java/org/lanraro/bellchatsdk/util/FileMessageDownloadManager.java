/*
 * Queues, cancels and tracks file-message downloads and passes their events to registered
 * callbacks; download without a path uses the implementation's default directory.
 */
package org.lanraro.bellchatsdk.util;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;

public interface FileMessageDownloadManager {
    void download(Message message);

    void download(Message message, String savePath);

    void cancelDownload(Message message);

    void addCallbacks(FileMessageDownloadCallback fileMessageDownloadCallback);

    void removeCallbacks(FileMessageDownloadCallback fileMessageDownloadCallback);

    boolean isFileMessageAlreadyDownloading(Message message);
}
