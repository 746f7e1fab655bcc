/*
 * Sends a notification's seen status and a NotificationRefreshTokenRequest. Both return
 * Response<Void>, so only the HTTP status reaches the caller, and non-success codes raise no
 * error.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.payment.request.NotificationRefreshTokenRequest;
import app.payment.request.NotificationSeenRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface RemoteNotificationService {


    @PUT("/api/v3/notification/status")
    Observable<Response<Void>> sendNotificationStatus(@Body NotificationSeenRequest notificationSeenRequest);

    @POST("/api/v3/notification/refresh")
    Observable<Response<Void>> sendRefreshTokenRequest(@Body NotificationRefreshTokenRequest notificationSeenRequest);

}
