/*
 * Fetches the remote configuration and uploads crash reports. sendCrash yields Response<Void>, so
 * a failing HTTP status is emitted as an item, not an error.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.crash.CrashInfo;
import app.payment.model.ConfigResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RemoteGlobalConfigService {

    @GET("/api/v3/info/config")
    Observable<ConfigResponse> getConfig();

    @POST("/api/v3/clientcrashlog/log")
    Observable<Response<Void>> sendCrash(@Body CrashInfo crashRequest);
}
