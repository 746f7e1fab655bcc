/*
 * Fetches the child nodes of a node from the remote API. Each call builds a Retrofit service for
 * the configured domain, reads the customer token and mobile number from settings, and enqueues an
 * asynchronous GET. onNodesReady therefore runs later from MyCallBack's listener, not before
 * getNodeList returns.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.NodeRequest
import com.pririnex.data.entity.internet.NodeResponse
import com.pririnex.ui.common.MyCallBack
import com.pririnex.ui.common.NetworkListener
import com.pririnex.util.configprovider.ConfigProvider
import org.lanraro.sdk.internet.Node
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.util.api.ApiClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

class NodeNetworkRepositoryImpl(private val configProvider: ConfigProvider, private val apiClient: ApiClient,
                                private val appSettingManager: AppSettingManager): NodeRepository {

    override fun getNodeList(nodeRequest: NodeRequest, onNodesReady: (List<Node>?) -> Unit) {
        // The client and service are rebuilt on every request from the current domain URL.
        val nodeService= apiClient.getClient(configProvider.getDomainUrl()).create(NodeService::class.java)
        val token= appSettingManager.getCustomerToken()
        val customerMobileNumber= appSettingManager.getCustomerMobileNumber()
        val call = nodeService.nodeList(token, customerMobileNumber, nodeRequest.nodeId)
        call.enqueue(MyCallBack<NodeResponse?>(object : NetworkListener<NodeResponse?> {
            override fun onNetworkResponse(state: Boolean, isConnected: Boolean, response: NodeResponse?, message:String?) {
                // The state, connectivity and message arguments are ignored; a null response,
                // whatever the cause, becomes a null list, which NodeRepositoryImpl answers by
                // reading local data.
                onNodesReady((response?.content));
            }
        }));
    }

    /**
     * The first query parameter is sent as Token, and the call above passes the customer token
     * into it; the Kotlin parameter name has no effect on the request.
     */
    interface NodeService{
        @GET("BoltonProduct/GetChildrenNodes")
        fun nodeList(
            @Query("Token") nodeParentId: String,
            @Query("CustomerMobile") customerMobile: String,
            @Query("NodeId") nodeId: Long
        ): Call<NodeResponse>
    }

}
