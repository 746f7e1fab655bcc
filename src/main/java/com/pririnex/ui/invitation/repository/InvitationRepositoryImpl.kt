/*
 * Sends the two invitation calls to the server with Retrofit. Each call builds a fresh service
 * proxy from the API client for the configured domain URL, posts the request object as the body,
 * and enqueues the call asynchronously. `MyCallBack` adapts the Retrofit outcome into a
 * `NetworkListener`, whose four values (success flag, connectivity, parsed body, message) are
 * forwarded unchanged to the caller's listener. No state is kept between calls.
 */
package com.pririnex.ui.invitation.repository

import com.pririnex.ui.common.MyCallBack
import com.pririnex.ui.common.NetworkListener
import com.pririnex.ui.invitation.dto.InviteRequest
import com.pririnex.ui.invitation.dto.InviteesListRequest
import com.pririnex.ui.invitation.dto.InviteesListResponse
import com.pririnex.util.configprovider.ConfigProvider

import org.lanraro.sdk.common.BaseResponse
import org.lanraro.sdk.util.api.ApiClient

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

class InvitationRepositoryImpl(
    private val configProvider: ConfigProvider,
    private val apiClient: ApiClient
) : InvitationRepository {

    /**
     * Retrofit endpoint definitions with paths relative to the domain URL; each method sends its
     * argument as the request body.
     */
    interface InviteesService {

        @POST("Invitation/Invite")
        fun invite(@Body body: InviteRequest)
                : Call<BaseResponse>

        @POST("Invitation/GetInvities")
        fun getAllInvitees(@Body body: InviteesListRequest)
                : Call<InviteesListResponse>
    }

    override fun invite(inviteRequest: InviteRequest, listener: OnInvitationListener) {
        apiClient
            .getClient(configProvider.getDomainUrl())
            .create(InviteesService::class.java)
            .invite(inviteRequest)
            .enqueue(MyCallBack<BaseResponse>(object : NetworkListener<BaseResponse> {
                override fun onNetworkResponse(
                    state: Boolean,
                    isConnected: Boolean,
                    response: BaseResponse?,
                    message: String?
                ) {
                    // Passes the outcome through unchanged; the presenter decides how to show
                    // failures.
                    listener.onInvitationDone(state, isConnected, response, message)
                }
            }))
    }

    override fun loadAllInvitees(
        inviteesListRequest: InviteesListRequest,
        listener: OnInvitationListReceivedListener
    ) {
        apiClient
            .getClient(configProvider.getDomainUrl())
            .create(InviteesService::class.java)
            .getAllInvitees(inviteesListRequest)
            .enqueue(MyCallBack<InviteesListResponse>(object : NetworkListener<InviteesListResponse> {
                override fun onNetworkResponse(
                    state: Boolean,
                    isConnected: Boolean,
                    response: InviteesListResponse?,
                    message: String?
                ) {
                    // Forwarded as is, including a null response when the call fails.
                    listener.onInvitationListReceived(state, isConnected, response, message)
                }
            }))
    }

}
