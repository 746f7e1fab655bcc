/*
 * Gson reads the JSON "Balance" field into this BaseResponse subtype.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName
import org.lanraro.sdk.common.BaseResponse

data class WalletBalanceResponse(
    @SerializedName("Balance")
    val balance: Long,
) : BaseResponse()
