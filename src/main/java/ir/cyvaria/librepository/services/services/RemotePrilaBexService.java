/*
 * Lists prilaBex products page by page and posts a chosen product list to get payment information.
 */
package ir.cyvaria.librepository.services.services;

import java.util.List;

import io.reactivex.Observable;

import app.prilabex.model.PrilaBexPayInfo;
import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.PrilaBexResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RemotePrilaBexService {

    @GET("api/v3/prilabex/products")
    Observable<PrilaBexResponse> getAllProducts(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    /**
     * The list itself is the whole request body. The path spells kalaresan in lower case, unlike
     * the pay paths.
     */
    @POST("api/v3/kalaresan/preOrder")
    Observable<PrilaBexPayInfo> getPayInfo(@Body List<PrilaBexProducts> products);

}
