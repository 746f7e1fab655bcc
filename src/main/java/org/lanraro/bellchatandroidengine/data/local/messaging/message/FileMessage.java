package org.lanraro.bellchatandroidengine.data.local.messaging.message;

/**
 * Entity mapped to table "FILE_MESSAGE". Its id is the id of the Message row it belongs to.
 */
public class FileMessage {

    private Long id;
    private String fileName;
    private String caption;
    private String downloadUrl;
    private String filePath;
    private String mimeType;
    private long fileSize;
    private long fileDuration;
    private int progress;
    private String thumbnail;

    public FileMessage(Long id, String fileName, String caption, String downloadUrl, String filePath,
            String mimeType, long fileSize, long fileDuration, int progress, String thumbnail) {
        this.id = id;
        this.fileName = fileName;
        this.caption = caption;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.fileSize = fileSize;
        this.fileDuration = fileDuration;
        this.progress = progress;
        this.thumbnail = thumbnail;
    }

    public FileMessage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileDuration() {
        return this.fileDuration;
    }

    public void setFileDuration(long fileDuration) {
        this.fileDuration = fileDuration;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
