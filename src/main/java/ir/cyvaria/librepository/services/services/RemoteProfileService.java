/*
 * Posts the user's Profile to personalInfo; the reply is parsed as ResentResponse.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.payment.model.Profile;
import app.payment.model.ResentResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RemoteProfileService {

    @POST("/api/v3/profile/personalInfo")
    Observable<ResentResponse> setProfile(@Body Profile profile);

}
