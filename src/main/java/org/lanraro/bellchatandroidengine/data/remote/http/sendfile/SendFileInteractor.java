/*
 * Contract for uploading a file message that returns a handle able to cancel the upload.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.sendfile;

public interface SendFileInteractor {

    /**
     * Returns at once; results arrive later through the callback, and the handle allows
     * cancelling.
     */
    SendFileInteractorImpl.UploadCancelHandler sendFileMessage(String header, String mobileNumber,
                                                               String channelId, String messageId,
                                                               String filePath,
                                                               String caption,
                                                               SendFileCallback sendImageCallback);
}
