/*
 * Enum for the invitation status of an invitee.
 */
package com.pririnex.ui.invitation.dto

import com.google.gson.annotations.SerializedName

enum class InviteeStatus(val code: Int, val text: String) {
    /**
     * Gson matches the annotated wire value, not code: "4008" reads as IN_PROGRESS, whose code is
     * 1.
     */
    @SerializedName("4008")
    IN_PROGRESS(1, "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631"),

    @SerializedName("0")
    ACCEPTED(2, "\u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647"),

    @SerializedName("4009")
    REJECTED(3, "\u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647")
}
