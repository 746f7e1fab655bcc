/*
 * Retrofit service that describes four remote calls, each returned as an RxJava Single:
 * attribution info for an app and user, the raw response for a tracker path, the SDK config for an
 * app, and a JSON engagement-event post with identifying headers. The first three use absolute
 * URLs, so only the engagement post resolves against the Retrofit base URL.
 */
package ir.dorravo.api;

import ir.dorravo.AttributionData;
import ir.dorravo.messaging.EngagementBody;
import ir.dorravo.network.ResponseModel;
import ir.dorravo.network.SDKConfigResponseModel;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiClient {
    @GET("https://api.dorravo.ir/analyze/attribution/{appId}/app-user-attribution-info")
    Single<AttributionData> getAttributionInfo(@Path("appId") String appId, @Query("user-id") String userId);

    /**
     * Returns the whole Response rather than a parsed body, so headers such as location stay
     * available to mappers.
     */
    @GET("https://tracker.dorravo.ir/{metrixTracker}")
    Single<Response<ResponseBody>> getTrackingRedirect(@Path("metrixTracker") String metrixTracker);

    @GET("https://api.dorravo.ir/apps/{appId}/sdk-config-v3")
    Single<SDKConfigResponseModel> getSdkConfig(@Path("appId") String appId);

    @Headers({"Content-Type: application/json"})
    @POST("/v3/engagement_event")
    Single<ResponseModel> sendEngagementEvent(@Header("X-Application-Id") String appId, @Header("Authorization") String authorization, @Header("MTX-Platform") String platform, @Header("MTX-SDK-Version") String sdkVersion, @Body EngagementBody body);
}
