/*
 * Gson reply carrying a nullable list of wallet transactions alongside the fields inherited from
 * BaseResponse.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName
import org.lanraro.sdk.common.BaseResponse

data class WalletTransactionResponse(
    @SerializedName("Transactions")
    val transactions: List<WalletTransaction>?
) : BaseResponse()
