/*
 * Base class for provider-specific billing handlers. It holds the shared server calls, while
 * subclasses supply setup, teardown, their provider id and the purchase flow. getPayToken asks the
 * server for a pay token with an encrypted request, and makeDeposit sends a completed purchase to
 * be credited. Both stamp the request with the customer token, the mobile number and
 * getInAppBillingProviderId. Results come back through callbacks rather than return values.
 */
package com.pririnex.ui.wallet.repository.handler

import com.pririnex.ui.common.MyCallBack
import com.pririnex.ui.common.NetworkListener
import com.pririnex.ui.wallet.dto.EncRequest
import com.pririnex.ui.wallet.dto.GetInAppBillingToken
import com.pririnex.ui.wallet.dto.GetInAppBillingTokenResponse
import com.pririnex.ui.wallet.dto.InAppBillingResult
import com.pririnex.ui.wallet.dto.MakeDepositRequest
import com.pririnex.ui.wallet.repository.WalletChargeListener
import com.pririnex.util.JsonHelper
import com.pririnex.util.configprovider.ConfigProvider

import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.util.api.ApiClient
import org.lanraro.sdk.util.cryptohelper.CryptoHelper

abstract class InAppBillingHandler(
    private val apiClient: ApiClient,
    private val configProvider: ConfigProvider,
    private val appSettingManager: AppSettingManager,
    private val cryptoHelper: CryptoHelper,
    private val jsonHelper: JsonHelper
) {

    abstract fun initialize()
    abstract fun dispose()
    abstract fun getInAppBillingProviderId(): Int
    abstract fun getInAppBillingPayToken(
        currency: Int,
        quantity: Long,
        onGetPayTokenDone: ((Boolean, GetInAppBillingTokenResponse?) -> Unit)
    )

    abstract fun pay(
        token: String,
        currency: Int,
        quantity: Long,
        walletChargeListener: WalletChargeListener
    )

    /**
     * Serializes the customer and order fields to JSON and encrypts them, so only the ciphertext
     * travels in EncRequest.data.
     */
    protected fun getPayToken(
        currency: Int,
        quantity: Long,
        onPayTokenReceived: ((Boolean, GetInAppBillingTokenResponse?) -> Unit)
    ) {
        val customerToken = appSettingManager.customerToken
        val customerMobileNumber = appSettingManager.customerMobileNumber
        // Calls the subclass override, so the request names the concrete provider.
        val inAppBillingProviderId = getInAppBillingProviderId()

        val request = EncRequest(
            data =
            cryptoHelper.encryptWith512ByteKey(
                jsonHelper.serialize(
                    GetInAppBillingToken(
                        customerToken,
                        customerMobileNumber,
                        inAppBillingProviderId,
                        currency,
                        quantity
                    )
                )
            )
        )

        // On success the response is passed through as-is, and it may be null.
        getService()
            .getInAppBillingToken(request)
            .enqueue(
                MyCallBack(
                    NetworkListener { state, isConnected, response, errorMessage ->
                        if (state.not())
                            // On failure the callback always gets an object carrying the error
                            // message. Without a body, a placeholder with empty strings and 0 is
                            // built.
                            if (response == null) {

                                onPayTokenReceived(
                                    state,
                                    GetInAppBillingTokenResponse(
                                        "", "", 0, errorMessage ?: ""
                                    )
                                )
                            } else {
                                // The server body is kept, but its errorMessage is replaced, with
                                // "" when none was given.
                                response.errorMessage = errorMessage ?: ""
                                onPayTokenReceived(
                                    state, response
                                )
                            }
                        else
                            onPayTokenReceived(state, response)

                    }
                )
            )
    }

    protected fun makeDeposit(
        purchaseJson: String,
        chargeListener: WalletChargeListener
    ) {
        val inAppBillingProviderId = getInAppBillingProviderId()
        val customerToken = appSettingManager.customerToken
        val customerMobileNumber = appSettingManager.customerMobileNumber

        // The deposit result, connection state and error message go to the charge listener
        // unchanged.
        getService().makeDepositByCafeBazaar(
            MakeDepositRequest(
                purchaseJson,

                inAppBillingProviderId,
                customerToken,
                customerMobileNumber
            )
        ).enqueue(MyCallBack(NetworkListener { state, isConnected, response, errorMessage ->
            chargeListener.onChargeDone(state, isConnected, response, errorMessage)
        }))
    }

    /**
     * A new service is built on every call from the current domain URL, so a changed URL applies
     * to the next request.
     */
    private fun getService() =
        apiClient.getClient(configProvider.getDomainUrl()).create(
            InAppBillingService::class.java
        )

    /**
     * Does nothing by default; subclasses that depend on activity results override it.
     */
    open fun resolve(inAppBillingResult: InAppBillingResult) {}
}
