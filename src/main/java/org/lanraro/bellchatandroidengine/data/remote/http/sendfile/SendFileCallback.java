/*
 * Upload outcomes: the server's message id on success, progress percentages, cancellation, plus
 * inherited ApiCallback errors.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.sendfile;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface SendFileCallback extends ApiCallback {

    void onFileSent(String message_id);

    void onProgressUpdate(int percentage);

    void onUploadCanceled();
}
