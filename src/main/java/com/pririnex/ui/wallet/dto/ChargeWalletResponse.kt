/*
 * Response carrying the wallet balance from "Balance", alongside the BaseResponse fields.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName
import org.lanraro.sdk.common.BaseResponse

data class ChargeWalletResponse(@SerializedName("Balance") val balance: Long) : BaseResponse() {

}
