package ir.cyvaria.librepository.services.services;

import o.c.r_2;

import app.payment.model.UrlResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RemoteGetUrlAddressService {

    /**
     * The caller supplies the whole URL; an absolute one replaces the base URL.
     */
    @GET
    r_2<UrlResponse> getUrlAddress(@Url String url);
}
