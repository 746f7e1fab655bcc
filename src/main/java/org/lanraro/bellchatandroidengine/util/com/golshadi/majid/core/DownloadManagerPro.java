package org.lanraro.bellchatandroidengine.util.com.golshadi.majid.core;

import java.io.IOException;

import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.report.listener.DownloadManagerListener;

/**
 * Downloads files over HTTP, each split into parallel byte-range chunks, and reports each task's
 * progress to one listener.
 */
public interface DownloadManagerPro {

    /**
     * @param saveFolder   folder used when a task names none
     * @param maxChunks    how many parts one file is fetched in at most
     * @param listener     receives the events of every task
     */
    void init(String saveFolder, int maxChunks, DownloadManagerListener listener);

    /**
     * Registers a download of url into saveFolder/saveName and returns its task id. It starts
     * with startDownload.
     */
    int addTask(String saveName, String url, String saveFolder, boolean overwrite, boolean priority);

    void startDownload(int taskId) throws IOException;

    /**
     * Stops the task and forgets it; with deleteFile its partial or finished file is removed too.
     */
    boolean delete(int taskId, boolean deleteFile);
}
