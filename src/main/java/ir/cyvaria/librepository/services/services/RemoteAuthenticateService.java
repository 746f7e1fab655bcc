/*
 * Declares the account registration and verification HTTP calls for a Retrofit client, each
 * returning a cold Observable that sends nothing until subscribed. Registration and its
 * verification share one path and differ only by POST versus PUT. The SMS variants live under
 * auth/sms.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.payment.request.RegisterRequest;
import app.payment.request.ResentRequest;
import app.payment.request.VerifyOtpRequest;
import app.payment.request.VerifyRequest;
import app.payment.model.EncryptedIdResponse;
import app.payment.model.RegisterResponse;
import app.payment.model.RegisterResponseOtp;
import app.payment.model.ResentResponse;
import app.payment.model.VerifyResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Retrofit endpoints for registration and verification; each call returns its response wrapped in
 * Observable.
 */
public interface RemoteAuthenticateService {

    @POST("/api/v3/auth/registration")
    Observable<RegisterResponse> register(@Body RegisterRequest request);


    @POST("/api/v3/auth/sms/register")
    Observable<RegisterResponseOtp> registerOtp(@Body RegisterRequest request);

    @PUT("/api/v3/auth/registration")
    Observable<VerifyResponse> verify(@Body VerifyRequest request);

    @PUT("/api/v3/auth/sms/verify")
    Observable<VerifyResponse> verifyOtp(@Body VerifyOtpRequest request);

    @POST("/api/v3/auth/sms/resent")
    Observable<ResentResponse> resentOtp(@Body ResentRequest request);


    /**
     * This path, unlike the others here, has no leading slash, so Retrofit resolves it against the
     * base URL's own path instead of the host root.
     */
    @GET("api/v3/Auth/metrixuseridentifier")
    Observable<EncryptedIdResponse> getEncryptedId();
}
