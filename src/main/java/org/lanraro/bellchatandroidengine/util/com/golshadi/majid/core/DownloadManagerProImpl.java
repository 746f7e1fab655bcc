package org.lanraro.bellchatandroidengine.util.com.golshadi.majid.core;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.report.listener.DownloadManagerListener;

/**
 * Fetches each file in up to maxChunks byte ranges at once when the server states the length and
 * accepts ranges, else in one stream. Events reach the listener on the activity's UI thread.
 */
public class DownloadManagerProImpl implements DownloadManagerPro {

    private static final int BUFFER_SIZE = 8192;

    private final Activity activity;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<Integer, Task> tasks = new HashMap<>();
    private String saveFolder;
    private int maxChunks = 1;
    private DownloadManagerListener listener;
    private int lastTaskId = 0;

    private static class Task {
        final int id;
        final String url;
        final File file;
        final boolean overwrite;
        volatile boolean cancelled;

        Task(int id, String url, File file, boolean overwrite) {
            this.id = id;
            this.url = url;
            this.file = file;
            this.overwrite = overwrite;
        }
    }

    public DownloadManagerProImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void init(String saveFolder, int maxChunks, DownloadManagerListener listener) {
        this.saveFolder = saveFolder;
        this.maxChunks = Math.max(1, maxChunks);
        this.listener = listener;
    }

    @Override
    public synchronized int addTask(String saveName, String url, String saveFolder, boolean overwrite, boolean priority) {
        String folder = saveFolder != null ? saveFolder : this.saveFolder;
        int taskId = ++lastTaskId;
        tasks.put(taskId, new Task(taskId, url, new File(folder, saveName), overwrite));
        return taskId;
    }

    @Override
    public void startDownload(final int taskId) throws IOException {
        final Task task;
        synchronized (this) {
            task = tasks.get(taskId);
        }
        if (task == null)
            throw new IOException("no download task " + taskId);
        File folder = task.file.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs())
            throw new IOException("cannot create " + folder);
        if (task.file.exists() && !task.overwrite) {
            post(() -> listener.OnDownloadCompleted(taskId));
            return;
        }
        executor.execute(() -> run(task));
    }

    private void run(final Task task) {
        post(() -> listener.OnDownloadStarted(task.id));
        try {
            HttpURLConnection head = (HttpURLConnection) new URL(task.url).openConnection();
            head.setRequestMethod("HEAD");
            final long length = head.getContentLengthLong();
            boolean acceptsRanges = "bytes".equalsIgnoreCase(head.getHeaderField("Accept-Ranges"));
            head.disconnect();

            final AtomicLong downloaded = new AtomicLong();
            try (RandomAccessFile out = new RandomAccessFile(task.file, "rw")) {
                out.setLength(length > 0 ? length : 0);
            }
            int chunks = length > 0 && acceptsRanges ? maxChunks : 1;
            long chunkSize = length > 0 ? (length + chunks - 1) / chunks : -1;
            if (chunkSize > 0)
                chunks = (int) ((length + chunkSize - 1) / chunkSize);
            Thread[] workers = new Thread[chunks];
            final IOException[] failure = new IOException[1];
            for (int i = 0; i < chunks; i++) {
                final long start = chunkSize < 0 ? 0 : i * chunkSize;
                final long end = chunkSize < 0 ? -1 : Math.min(length, start + chunkSize) - 1;
                final boolean ranged = chunks > 1;
                workers[i] = new Thread(() -> {
                    try {
                        fetch(task, start, end, ranged, length, downloaded);
                    } catch (IOException e) {
                        failure[0] = e;
                    }
                });
                workers[i].start();
            }
            for (Thread worker : workers)
                worker.join();
            if (task.cancelled)
                return;
            if (failure[0] != null)
                throw failure[0];
            post(() -> {
                listener.OnDownloadFinished(task.id);
                listener.OnDownloadRebuildStart(task.id);
                listener.OnDownloadRebuildFinished(task.id);
                listener.OnDownloadCompleted(task.id);
            });
        } catch (IOException | InterruptedException e) {
            if (!task.cancelled)
                post(() -> listener.connectionLost(task.id));
        }
    }

    private void fetch(Task task, long start, long end, boolean ranged, long length, AtomicLong downloaded)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
        if (ranged)
            connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
        try (InputStream in = connection.getInputStream();
             RandomAccessFile out = new RandomAccessFile(task.file, "rw")) {
            out.seek(start);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while (!task.cancelled && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                final long total = downloaded.addAndGet(read);
                if (length > 0) {
                    final double percent = 100.0 * total / length;
                    post(() -> listener.onDownloadProcess(task.id, percent, total));
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public boolean delete(int taskId, boolean deleteFile) {
        Task task;
        synchronized (this) {
            task = tasks.remove(taskId);
        }
        if (task == null)
            return false;
        task.cancelled = true;
        if (deleteFile)
            task.file.delete();
        return true;
    }

    private void post(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
