/*
 * One invited contact as read from JSON, with its status, date and time of the invitation.
 */
package com.pririnex.ui.invitation.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field but userName has an explicit JSON key; userName is mutable and defaults to empty.
 */
data class Invitee(
    @SerializedName("MobileNumber")
    val mobileNumber: String,
    var userName: String = "",
    @SerializedName("Status")
    val statusCode: InviteeStatus,
    @SerializedName("PersianDate")
    val date: String,
    @SerializedName("Time")
    val time: String
)
