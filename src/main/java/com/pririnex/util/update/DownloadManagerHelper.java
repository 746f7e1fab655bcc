/*
 * Starts a download from a URL and releases its completion receiver.
 */
package com.pririnex.util.update;

public interface DownloadManagerHelper {
    void startDownload(String domainUrl);

    void unregisterDownloadBroadcastReceiver();
}
