/*
 * Response holding one page of invitees plus the total record count, extending the shared
 * BaseResponse.
 */
package com.pririnex.ui.invitation.dto

import com.google.gson.annotations.SerializedName
import org.lanraro.sdk.common.BaseResponse

data class InviteesListResponse(
    @SerializedName("TotalRecord")
    val totalRecord: Int,
    @SerializedName("InvitedRequests")
    val invitees: List<Invitee>
) : BaseResponse()
