/*
 * Fetches the products under a node from the remote API, in the same way as
 * NodeNetworkRepositoryImpl. Each call builds a Retrofit service for the configured domain and
 * sends the stored customer token and mobile number as query parameters. It then enqueues the GET,
 * so onProductsReady runs asynchronously from MyCallBack's listener.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.ProductRequest
import com.pririnex.data.entity.internet.ProductResponse
import com.pririnex.ui.common.MyCallBack
import com.pririnex.ui.common.NetworkListener
import com.pririnex.util.configprovider.ConfigProvider
import org.lanraro.sdk.internet.Product
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.util.api.ApiClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

class ProductNetworkRepositoryImpl(private val configProvider: ConfigProvider ,
                                   private val apiClient: ApiClient,
                                   private val appSettingManager: AppSettingManager
                                   ) : ProductRepository {

    override fun getProductList(
        productRequest: ProductRequest,
        onProductsReady: (List<Product>?) -> Unit
    ) {
        // Built on every call, so a changed domain URL takes effect on the next request.
        val productService= apiClient.getClient(configProvider.getDomainUrl()).create(ProductService::class.java)
        val token= appSettingManager.getCustomerToken()
        val customerMobileNumber= appSettingManager.getCustomerMobileNumber()
        val call = productService.productList(token, customerMobileNumber, productRequest.nodeId)
        call.enqueue(MyCallBack(object : NetworkListener<ProductResponse?> {
            override fun onNetworkResponse(state: Boolean, isConnected: Boolean, response: ProductResponse?, message:String?) {
                // Only the response body is used; the state flags and message are dropped, and a
                // null response becomes a null product list.
                onProductsReady((response?.content));
            }
        }));
    }

    /**
     * Retrofit interface whose path is resolved against the domain URL given to getClient; all
     * three values are sent as query parameters.
     */
    interface ProductService{
        @GET("BoltonProduct/GetProductsByNodeId")
        fun productList(
            @Query("Token") token: String,
            @Query("CustomerMobile") customerMobile: String,
            @Query("NodeId") nodeId: Long
        ): Call<ProductResponse>
    }
}
