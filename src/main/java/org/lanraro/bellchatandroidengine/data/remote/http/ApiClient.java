/*
 * Supplies Retrofit services for the server and an OkHttp client that reports download progress to
 * a listener.
 */
package org.lanraro.bellchatandroidengine.data.remote.http;

import okhttp3.OkHttpClient;

public interface ApiClient {


    Api getApi();

    InternetCheckApi getInternetCheckApi();

    UploadFileApi getUploadFileWithProgressApi();

    ApiSupportRegister getApiSupportRegister(String baseUrl);

    OkHttpClient getProgressOkHttpClient(ProgressListener downloadListener);
}
