/*
 * Token reply carrying a confirmation message and a rial amount, plus an extra error message
 * field.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName
import org.lanraro.sdk.common.BaseResponse

/**
 * errorMessage has no SerializedName, is mutable and defaults to empty.
 */
data class GetInAppBillingTokenResponse(@SerializedName("Token") val token: String,
                                        @SerializedName("ConfirmationMsg") val confirmationMsg: String,
                                        @SerializedName("RialAmount") val rialAmount: Int,
                                        var errorMessage: String = "") : BaseResponse()
