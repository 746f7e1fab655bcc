package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.payment.request.InviteRequest;
import app.payment.model.InviteResponse;
import app.payment.model.InviteesListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RemoteInviteService {
    /**
     * The paged listing is on v4 while invite stays on v3; status is sent as a query filter beside
     * the page values.
     */
    @GET("/api/v4/invite/invities")
    Observable<InviteesListResponse> getAllInvitees(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("status") int status);

    /**
     * testMode is always sent as a query parameter; DefaultImpls.findInvite$default supplies 0 when it is
     * omitted.
     */
    @POST("/api/v3/invite")
    Observable<InviteResponse> findInvite(@Body InviteRequest request, @Query("testMode") int testMode/*=0*/);

    /**
     * Default-argument form of findInvite; callers pass a mask of omitted arguments.
     */
    final class DefaultImpls {
        public static Observable findInvite$default(RemoteInviteService inInviteService, InviteRequest inInviteRequest, int inTestMode, int inDefaultsMask, Object obj) {
            // A non-null obj marks a super call, which this form rejects with an exception.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invite");
            }
            // bit 2 of the mask marks testMode as omitted, so it falls back to 0
            return inInviteService.findInvite(inInviteRequest, (inDefaultsMask & 2) != 0 ? 0 : inTestMode);
        }
    }
}
