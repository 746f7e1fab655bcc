/*
 * Paged request body listing the invitees of one customer, identified by token and mobile number.
 */
package com.pririnex.ui.invitation.dto

import com.google.gson.annotations.SerializedName

/**
 * Page number and page size pick which slice of the invitee list is returned.
 */
data class InviteesListRequest(
    @SerializedName("Token")
    var token: String,
    @SerializedName("CustomerMobile")
    var customerMobile: String,
    @SerializedName("PageNumber")
    var pageNumber: Int,
    @SerializedName("PageSize")
    var pageSize: Int
)
