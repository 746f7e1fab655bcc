/*
 * Callbacks reporting download events, each keyed by task id; the progress callback also receives
 * the percent done and the bytes downloaded so far.
 */
package org.lanraro.bellchatandroidengine.util.com.golshadi.majid.report.listener;

public interface DownloadManagerListener {
    void OnDownloadStarted(long taskId);
    void OnDownloadPaused(long taskId);
    void onDownloadProcess(long taskId, double percent, long downloadedLength);
    void OnDownloadFinished(long taskId);
    void OnDownloadRebuildStart(long taskId);
    void OnDownloadRebuildFinished(long taskId);
    void OnDownloadCompleted(long taskId);
    void connectionLost(long taskId);
}
