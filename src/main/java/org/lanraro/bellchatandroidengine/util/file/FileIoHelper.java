/*
 * File operations the engine needs: existence and size checks, media duration lookup, deletion and
 * copying.
 */
package org.lanraro.bellchatandroidengine.util.file;

public interface FileIoHelper {
    boolean isFileExist(String filePath);
    long getFileSizeInBytes(String filePath);
    long getMediaDuration(String filePath,String trackName);

    void deleteFile(String path);

    boolean copy(String from, String to);
}
