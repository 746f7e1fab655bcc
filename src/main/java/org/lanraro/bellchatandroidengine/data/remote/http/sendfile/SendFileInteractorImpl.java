/*
 * Uploads a file message as a multipart request. It builds text parts and a file part whose body
 * reports upload progress, creates the upload call, then pings and enqueues the upload only if the
 * ping gets any HTTP reply. Results and progress go to the SendFileCallback, and the returned
 * UploadCancelHandler lets the caller cancel the prepared upload call. The call is created before
 * the ping, so the handler holds it from the moment the method returns.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.sendfile;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;
import org.lanraro.bellchatandroidengine.data.remote.http.ProgressRequestBody;
import org.lanraro.bellchatandroidengine.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendFileInteractorImpl implements SendFileInteractor {


    private ApiClient apiClient;

    public SendFileInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public UploadCancelHandler sendFileMessage(String header, String mobileNumber,
                                               String channelId, String messageId,
                                               String filePath,
                                               String caption,
                                               final SendFileCallback sendFileCallback) {
        // this is the part body
        RequestBody headerBody = RequestBody.create(MediaType.parse("multipart/form-data"), header);
        // The engine passes the caption in this place, and a file may have none.
        RequestBody messageIdBody = messageId == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), messageId);
        RequestBody mobileNumberBody = RequestBody.create(MediaType.parse("multipart/form-data"), mobileNumber);
        RequestBody channelIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), channelId);
        // A caption part is built only for a non-empty caption; both null and "" leave captionBody
        // null, and Retrofit leaves a null part out of the request.
        RequestBody captionBody;
        if (caption != null && !caption.isEmpty()) {
            captionBody = RequestBody.create(MediaType.parse("multipart/form-data"), caption);
        } else {
            captionBody = null;
        }

        // The file part is named "file" and carries only the last path segment, so
        // /sdcard/pics/a.jpg is sent as a.jpg.
        File file = new File(filePath);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData
                ("file", file.getName(), new ProgressRequestBody(file, new ProgressRequestBody.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        // set progress percentage
                        Logger.i("uploading file: " + percentage + "%");
                        // Each progress tick is logged and passed to the caller unchanged as a
                        // percentage.
                        sendFileCallback.onProgressUpdate(percentage);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
        // The parts go in the order header, channel id, mobile number, message id, caption, file,
        // which differs from this method's parameter order. They are matched by position, so keep
        // both lists in step when either one changes.
        final Call<String> uploadCall =
                apiClient.getUploadFileWithProgressApi().sendFileMessage(headerBody,
                        channelIdBody,
                        mobileNumberBody,
                        messageIdBody,
                        captionBody, imagePart);

        // The upload is enqueued only after the ping gets an HTTP reply of any status; progress
        // and upload results start from that point.
        apiClient.getInternetCheckApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                uploadCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            Logger.i("---- File successfully sent ------");
                            // The response body string is passed on as the id of the sent message.
                            sendFileCallback.onFileSent(response.body());
                        } else if (response.code() == 401) {
                            Logger.i("not on the white list of the server - sending file to server");
                            sendFileCallback.onUserValidationFailed();
                        } else if (response.code() == 403) {
                            Logger.i("client invalidated - sending file to server");
                            sendFileCallback.onClientValidationFailed();
                        } else {
                            Logger.i(response.code() + " - sending file to server");
                            sendFileCallback.onError("Unknown error");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A failure on a call cancelled through the handler is reported as
                        // onUploadCanceled instead of an error.
                        if (call.isCanceled()) {
                            Logger.i("upload was canceled !!");
                            sendFileCallback.onUploadCanceled();
                        } else {
                            Logger.i(t.getMessage() + "    " + t.toString() + " - sending file to server");
                            sendFileCallback.onError(t.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.i(t.getMessage() + "    " + t.toString() + " - sending file to server");
                // When the ping fails, the upload call is never enqueued, so no progress or upload
                // result follows.
                sendFileCallback.onServerUnreachable();
            }
        });

        // Cancels only the upload call, not the pending ping.
        return new UploadCancelHandler() {

            @Override
            public void cancel() {
                uploadCall.cancel();
            }
        };
    }

    /**
     * Handle returned to callers so an upload in progress can be stopped.
     */
    public interface UploadCancelHandler {
        void cancel();
    }

}
