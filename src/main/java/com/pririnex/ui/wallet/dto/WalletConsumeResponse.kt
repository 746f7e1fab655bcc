/*
 * Gson-mapped wallet consume reply whose voucher list stays null when "Vouchers" is absent.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName
import com.pririnex.data.entity.Voucher
import org.lanraro.sdk.common.BaseResponse

data class WalletConsumeResponse(
    @SerializedName("Vouchers")
    val vouchers: List<Voucher>? = null
) : BaseResponse()
