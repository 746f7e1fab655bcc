/*
 * Incoming file message: the shared message fields plus download location, file name, caption,
 * size and thumbnail. No constructor or setters are declared, so these fields keep their defaults
 * unless something outside normal calls fills them.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

public class IncomingFileMessage extends IncomingMessage{
    private String downloadUrl;
    private String fileName;
    private String caption;
    /**
     * A long, so sizes beyond the int range still fit.
     */
    private long fileSize;
    private String thumbnail;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCaption() {
        return caption;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
