/*
 * Implements the file helper with java.io.File and streams. Media duration depends on the injected
 * MimeTypeHelper: the track name picks the MIME type, and only audio or video types are opened
 * with MediaMetadataRetriever. Failures are mostly absorbed. Deletion ignores errors, copy reports
 * them through its boolean result and a log line, and duration falls back to 0.
 */
package org.lanraro.bellchatandroidengine.util.file;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.lanraro.bellchatandroidengine.util.Logger;

public class FileIoHelperImpl implements FileIoHelper {

    private MimeTypeHelper mimeTypeHelper;

    public FileIoHelperImpl(MimeTypeHelper mimeTypeHelper) {
        this.mimeTypeHelper = mimeTypeHelper;
    }

    public boolean isFileExist(String filePath) {
        // Null or empty paths count as missing without touching the file system.
        if (TextUtils.isEmpty(filePath))
            return false;

        File folder = new File(filePath);
        return folder.exists();
    }

    @Override
    public long getFileSizeInBytes(String filePath) {

        File file = new File(filePath);
        // File.length() returns 0 for a missing file, so a missing path and an empty file look the
        // same here.
        return file.length();
    }

    @Override
    public long getMediaDuration(String filePath, String trackName) {
        // The type comes from the track name, not the file path, so a path without an extension
        // can still be measured if the name carries one.
        final String mimeType = mimeTypeHelper.getMimeType(trackName);
        long duration = 0;
        if (mimeTypeHelper.isMimeMatch(mimeType, "audio/*") || mimeTypeHelper.isMimeMatch(mimeType, "video/*")){
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(filePath);
                // The duration metadata is text giving milliseconds, parsed into a long.
                duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                // A file that cannot be opened or has no duration keeps the duration 0.
            }
        }
        return duration;
    }

    @Override
    public void deleteFile(String path) {
        // Errors are ignored, including a false result from delete, so callers get no sign of
        // failure.
        try {
            File file = new File(path);
            if (file.exists())
                file.delete();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean copy(String from, String to) {
        File source = new File(from);
        File destination = new File(to);

        // Try-with-resources closes both streams even on error; FileOutputStream creates the
        // destination or truncates an existing one.
        try (InputStream inputStream = new FileInputStream(source);
             OutputStream outputStream = new FileOutputStream(destination)) {

            byte[] buffer = new byte[1024];
            int length;
            // The loop ends when read returns -1 at end of file; with a non-empty buffer, read
            // does not return 0 here.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            Logger.i("IO exception during file copy : " + e.toString() + "   " + e.getMessage());
            return false;
        }
    }
}
