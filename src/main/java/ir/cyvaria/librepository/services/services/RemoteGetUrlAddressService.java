/*
 * Issues one GET whose address is supplied on each call through @Url, not a fixed path.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.payment.model.UrlResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RemoteGetUrlAddressService {

    @GET
    Observable<UrlResponse> getUrlAddress(@Url String url);
}
