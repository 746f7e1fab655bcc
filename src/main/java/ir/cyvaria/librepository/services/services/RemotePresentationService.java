/*
 * Loads the main page, the children of a node and a product's detail page. Each call sends
 * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers of 5000.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.payment.model.DetailResponse;
import app.payment.model.MainResponse;
import app.payment.model.NodeResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface RemotePresentationService {
    @GET("/api/v3/presentation/main")
    @Headers({
            "CONNECT_TIMEOUT:5000",
            "READ_TIMEOUT:5000",
            "WRITE_TIMEOUT:5000",
    })
    Observable<MainResponse> getMainPageData();

    @GET("/api/v3/presentation/nodes")
    @Headers({
            "CONNECT_TIMEOUT:5000",
            "READ_TIMEOUT:5000",
            "WRITE_TIMEOUT:5000",
    })
    Observable<NodeResponse> getNodes(@Query("nodeId") long nodeId);

    /**
     * nodeId is an int here but a long in getNodes, so node ids above Integer.MAX_VALUE cannot be
     * passed to this call.
     */
    @GET("/api/v3/presentation/detail")
    @Headers({
            "CONNECT_TIMEOUT:5000",
            "READ_TIMEOUT:5000",
            "WRITE_TIMEOUT:5000",
    })
    Observable<DetailResponse> getPageDetail(@Query("productId") long productId,
                                      @Query("nodeId") int nodeId);
}
