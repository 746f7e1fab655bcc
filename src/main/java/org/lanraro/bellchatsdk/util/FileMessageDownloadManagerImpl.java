/*
 * Connects DownloadManagerPro task events to file messages. addDownloadToQueue registers a task,
 * maps its int id to the Message and save path, and starts it. The listener methods then look the
 * Message up by id, store progress or the final path through BellchatEngine, and notify every
 * registered FileMessageDownloadCallback. A task's entries are dropped on completion, cancel or a
 * failed start, so the maps hold only pending downloads, and isFileMessageAlreadyDownloading
 * checks them by message id. One shared instance is built by getInstance, and the arguments of the
 * first call are the ones kept.
 */
package org.lanraro.bellchatsdk.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;
import org.lanraro.bellchatandroidengine.util.Logger;
import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.core.DownloadManagerPro;
import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.report.listener.DownloadManagerListener;

public class FileMessageDownloadManagerImpl implements FileMessageDownloadManager, DownloadManagerListener {
    /**
     * Shared instance, created on the first getInstance call; arguments passed to later calls are
     * ignored.
     */
    private static FileMessageDownloadManager instance;
    private DownloadManagerPro downloadManagerPro;
    private ArrayList<FileMessageDownloadCallback> fileMessageDownloadCallbacks;
    /**
     * Keyed by the int task id from addTask; listener events arrive with a long id, which is cast
     * back to int for every lookup.
     */
    private HashMap<Integer, Message> taskIdToMessageMap;
    /**
     * Save path per task, read by getFilePath on completion; an id missing here falls back to the
     * default directory.
     */
    private HashMap<Integer, String> taskIdToSavePathMap;
    private String defualtDownloadDirectory;
    private SettingManager settingManager;
    private BellchatEngine bellchatEngine;
    /**
     * Last reported percent and the time it was reported, used by onDownloadProcess to throttle
     * updates; they are single fields shared by all tasks, not kept per task.
     */
    private int exProgress = 0;
    private long exMilis = 0;

    private FileMessageDownloadManagerImpl(String defualtDownloadDirectory, DownloadManagerPro downloadManagerPro, SettingManager settingManager, BellchatEngine bellchatEngine) {
        this.downloadManagerPro = downloadManagerPro;
        this.defualtDownloadDirectory = defualtDownloadDirectory;
        this.bellchatEngine = bellchatEngine;
        // Registers this object as the listener, so the task event methods below are driven by
        // downloadManagerPro.
        downloadManagerPro.init(defualtDownloadDirectory, 4, this);
        this.settingManager = settingManager;
        fileMessageDownloadCallbacks = new ArrayList<>();
        taskIdToMessageMap = new HashMap<>();
        taskIdToSavePathMap = new HashMap<>();
    }

    public static FileMessageDownloadManager getInstance(String defaultDownloadDirectory, DownloadManagerPro downloadManagerPro, SettingManager settingManager, BellchatEngine bellchatEngine) {
        if (instance == null) {
            instance = new FileMessageDownloadManagerImpl(defaultDownloadDirectory, downloadManagerPro, settingManager, bellchatEngine);
        }
        return instance;
    }

    @Override
    public void download(Message message) {
        addDownloadToQueue(message, defualtDownloadDirectory);
    }

    @Override
    public void download(Message message, String savePath) {
        addDownloadToQueue(message, savePath);
    }

    private void addDownloadToQueue(Message message, String savePath) {
        // A second request for a message id that already has a mapped task is dropped, even with a
        // different savePath.
        if (isFileMessageAlreadyDownloading(message)) {
            Logger.i("this message is already downloading");
            return;
        }

        // A file already stored locally is copied to savePath instead of downloaded; no callbacks
        // fire and nothing is mapped. A copy that fails is downloaded instead.
        if (bellchatEngine.isFileExist(message.getFileMessage().getFilePath())
                && bellchatEngine.copy(message.getFileMessage().getFilePath(), savePath + "/" + getFileName(message))) {
            return;
        }
        String fileName = getFileName(message);
        // The URL is the configured HTTP domain followed by the message's download URL, and the
        // file is saved under getFileName's name, e.g. "42.pdf".
        int taskId = downloadManagerPro.addTask(fileName, settingManager.getHttpDomainUrl() + message.getFileMessage().getDownloadUrl(), savePath, true, true);
        // Mapped before starting, so events for this task can be resolved to the message.
        taskIdToMessageMap.put(taskId, message);
        taskIdToSavePathMap.put(taskId, savePath);
        try {
            downloadManagerPro.startDownload(taskId);
        } catch (IOException e) {
            e.printStackTrace();
            removeMessageByTaskId(taskId);
        }
    }

    /**
     * Gives the on-disk name used both when copying or queuing and when building the final path on
     * completion.
     */
    private String getFileName(Message message) {
        String urlName= message.getFileMessage().getFileName();
        // The extension keeps its dot and starts at the last dot, e.g. id 42 with
        // "report.final.pdf" gives "42.pdf". A name with no dot gets no extension.
        int dotIndex = urlName.lastIndexOf(".");
        String formatName= dotIndex >= 0 ? urlName.substring(dotIndex) : "";
        return message.getMessageId()  + formatName;
    }

    @Override
    public void cancelDownload(Message message) {
        // Only the first mapped task with an equal message id is cancelled; a message with no task
        // does nothing.
        for (Integer taskId : taskIdToMessageMap.keySet()) {
            if (taskIdToMessageMap.get(taskId).getMessageId().equals(message.getMessageId())) {
                downloadManagerPro.delete(taskId, true);
                removeMessageByTaskId(taskId);
                // Progress is reset and stored on the caller's Message object, which may differ
                // from the mapped one.
                message.getFileMessage().setProgress(0);
                bellchatEngine.updateFileMessage(message.getFileMessage());
                for (FileMessageDownloadCallback fileMessageDownloadCallback : fileMessageDownloadCallbacks) {
                    fileMessageDownloadCallback.onDownloadProgress(message, 0);
                }
                // the map was modified, so iteration must stop here
                break;
            }
        }

    }

    @Override
    public void addCallbacks(FileMessageDownloadCallback callback) {
        fileMessageDownloadCallbacks.add(callback);
    }

    @Override
    public void removeCallbacks(FileMessageDownloadCallback callback) {
        fileMessageDownloadCallbacks.remove(callback);
    }

    /**
     * Joins the task's save path, or the default directory when unmapped, with name, narrowing the
     * long id to match the int keys.
     */
    private String getFilePath(long taskId, String name) {
        String baseUrl = defualtDownloadDirectory;
        if (taskIdToSavePathMap.containsKey((int) taskId)) {
            baseUrl = taskIdToSavePathMap.get((int) taskId);

        }
        return baseUrl + "/" + name;
    }

    @Override
    public void OnDownloadStarted(long taskId) {
        // Unlike the other events there is no null check, so callbacks can receive null for a task
        // that is not mapped.
        for (FileMessageDownloadCallback fileMessageDownloadCallback : fileMessageDownloadCallbacks) {
            fileMessageDownloadCallback.onDownloadStarted(getMessageByTaskId(taskId));
        }
    }

    @Override
    public void OnDownloadPaused(long taskId) {
        Message message = getMessageByTaskId(taskId);

        // Events for unmapped tasks, such as cancelled or finished ones, are ignored.
        if (message == null) {
            return;
        }

        for (FileMessageDownloadCallback fileMessageDownloadCallback : fileMessageDownloadCallbacks) {
            fileMessageDownloadCallback.onDownloadPuased(getMessageByTaskId(taskId));
        }
    }

    @Override
    public void onDownloadProcess(long taskId, double percent, long downloadedLength) {
        Message message = getMessageByTaskId(taskId);
        if (message == null) {
            return;
        }
        // The percent is truncated, e.g. 57.9 becomes 57.
        int progress = (int) percent;

        // Skips the update when the whole percent equals the last reported one or under 300 ms
        // have passed since then; e.g. after 40 reported at t=1000 ms, 41 at 1200 is dropped and
        // 41 at 1350 is reported. Because the fields are shared, concurrent tasks throttle each
        // other.
        if (progress == exProgress || (System.currentTimeMillis() - exMilis) < 300) {
            return;
        }

        exProgress = progress;

        exMilis = System.currentTimeMillis();

        message = getMessageByTaskId(taskId);
        message.getFileMessage().setProgress(progress);
        bellchatEngine.updateFileMessage(message.getFileMessage());

        for (FileMessageDownloadCallback fileMessageDownloadCallback : fileMessageDownloadCallbacks) {
            fileMessageDownloadCallback.onDownloadProgress(message, progress);
        }
    }

    @Override
    public void OnDownloadCompleted(long taskId) {
        Message message = getMessageByTaskId(taskId);
        if (message == null) {
            return;
        }
        // Rebuilds the final path from the task's save path and the same name used when queuing.
        String filePath = getFilePath(taskId
                , getFileName(message));
        message.getFileMessage().setFilePath(filePath);
        message.getFileMessage().setProgress(100);

        // The duration is read through BellchatEngine from the saved file, also passing the
        // original file name.
        message.getFileMessage().setFileDuration(bellchatEngine.getMediaDuration(filePath,message.getFileMessage().getFileName()));

        bellchatEngine.updateFileMessage(message.getFileMessage());
        // Each callback gets a final progress of 100 and then finished; this path does not go
        // through the throttle.
        for (FileMessageDownloadCallback fileMessageDownloadCallback : fileMessageDownloadCallbacks) {
            fileMessageDownloadCallback.onDownloadProgress(message, 100);
            fileMessageDownloadCallback.onDownloadFinished(message);
        }

        // Unmapped only after the callbacks, so isFileMessageAlreadyDownloading still returns true
        // while they run.
        removeMessageByTaskId(taskId);
    }

    /**
     * Removes both map entries; an unknown id leaves the maps unchanged.
     */
    private void removeMessageByTaskId(long taskId) {
        taskIdToMessageMap.remove((int) taskId);
        taskIdToSavePathMap.remove((int) taskId);
    }

    private Message getMessageByTaskId(long taskId) {
        return taskIdToMessageMap.get((int) taskId);
    }

    /**
     * Completion is handled in OnDownloadCompleted; this event and the rebuild events do nothing.
     */
    @Override
    public void OnDownloadFinished(long taskId) {

    }

    @Override
    public void OnDownloadRebuildStart(long taskId) {

    }

    @Override
    public void OnDownloadRebuildFinished(long taskId) {

    }

    @Override
    public boolean isFileMessageAlreadyDownloading(Message message) {
        // Compares message ids with equals, so two Message objects with the same id count as the
        // same download.
        for (Integer taskId : taskIdToMessageMap.keySet()) {
            if (taskIdToMessageMap.get(taskId).getMessageId().equals(message.getMessageId())) {
                return true;
            }
        }

        return false;

    }

    /**
     * A lost connection does nothing here; the task stays mapped, so its message still reports as
     * downloading.
     */
    @Override
    public void connectionLost(long taskId) {

    }
}
