/*
 * Retrofit interface with two POST endpoints: one sends an EncRequest to get a billing token, and
 * one posts a deposit request to get the wallet charge result. Each method returns a Call, which
 * the caller must execute or enqueue.
 */
package com.pririnex.ui.wallet.repository.handler

import com.pririnex.ui.wallet.dto.ChargeWalletResponse
import com.pririnex.ui.wallet.dto.EncRequest
import com.pririnex.ui.wallet.dto.GetInAppBillingTokenResponse
import com.pririnex.ui.wallet.dto.MakeDepositRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface InAppBillingService {

    @Headers("Content-Typel: application/json")
    @POST("Wallet/GetInAppBillingToken")
    fun getInAppBillingToken(@Body body: EncRequest): Call<GetInAppBillingTokenResponse>

    @POST("Wallet/MakeDepositByInAppBilling")
    @Headers("Content-Typel: application/json")
    fun makeDepositByCafeBazaar(@Body body: MakeDepositRequest): Call<ChargeWalletResponse>

}
