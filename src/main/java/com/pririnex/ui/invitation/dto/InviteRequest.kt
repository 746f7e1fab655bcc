/*
 * Request body for inviting another mobile number, sent as JSON under the PascalCase keys set by
 * its annotations.
 */
package com.pririnex.ui.invitation.dto

import com.google.gson.annotations.SerializedName

data class InviteRequest(
    @SerializedName("Token")
    var token: String,
    @SerializedName("CustomerMobile")
    var customerMobile: String,
    @SerializedName("InviteeMobile")
    var inviteeMobileNumber: String
)
