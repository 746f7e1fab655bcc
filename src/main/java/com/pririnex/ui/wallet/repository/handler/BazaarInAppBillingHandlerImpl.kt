/*
 * Runs an in-app purchase through IabHelper and turns a successful purchase into a wallet deposit
 * through the base class. initialize must run first, because its asynchronous setup stores
 * iabResult, and pay checks that before it does anything. pay finds the SKU whose inventory
 * quantity matches the amount and launches the purchase flow with the pay token attached. When the
 * flow finishes, the purchase is consumed and, if the result succeeded, sent to makeDeposit. The
 * host must forward activity results to resolve so IabHelper can finish the flow, and dispose
 * clears the helper and the setup state.
 */
package com.pririnex.ui.wallet.repository.handler

import android.app.Activity

import com.android.vending.billing.util.IabHelper
import com.android.vending.billing.util.IabResult
import com.android.vending.billing.util.Purchase
import com.pririnex.ui.wallet.dto.GetInAppBillingTokenResponse
import com.pririnex.ui.wallet.dto.InAppBillingResult
import com.pririnex.ui.wallet.repository.WalletChargeListener
import com.pririnex.ui.wallet.repository.WalletConfigProvider
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import com.pririnex.util.JsonHelper
import com.pririnex.util.configprovider.ConfigProvider

import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.util.api.ApiClient
import org.lanraro.sdk.util.cryptohelper.CryptoHelper

class BazaarInAppBillingHandlerImpl(
    private val act: Activity,
    private var iabHelper: IabHelper?,
    private val jsonHelper: JsonHelper,
    apiClient: ApiClient,
    appSettingManager: AppSettingManager,
    private val configProvider: ConfigProvider,
    cryptoHelper: CryptoHelper,
    private val walletConfigProvider: WalletConfigProvider
) : InAppBillingHandler(apiClient, configProvider, appSettingManager, cryptoHelper, jsonHelper) {

    /**
     * Set only by the setup callback. It stays null until setup reports and again after dispose,
     * and pay treats null as the billing service being unavailable.
     */
    private var iabResult: IabResult? = null

    override fun initialize() {
        try {
            // Setup reports asynchronously, so a pay call made before the callback arrives fails
            // with the not-available message.
            iabHelper?.startSetup(object : IabHelper.OnIabSetupFinishedListener {
                override fun onIabSetupFinished(result: IabResult?) {
                    iabResult = result
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispose() {
        try {
            iabHelper?.dispose()
            // After this, the safe calls make consume and activity-result handling do nothing, and
            // pay reports the service as unavailable.
            iabHelper = null
            iabResult = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getInAppBillingProviderId(): Int = InAppBillingProvider.BAZAAR.code

    override fun getInAppBillingPayToken(
        currency: Int, quantity: Long,
        onGetPayTokenDone: ((Boolean, GetInAppBillingTokenResponse?) -> Unit)
    ) {
        // Uses the shared server request, which is tagged with this handler's provider id.
        getPayToken(currency, quantity, onGetPayTokenDone)
    }


    override fun pay(
        token: String,
        currency: Int,
        quantity: Long,
        walletChargeListener: WalletChargeListener
    ) {
        try {
            when {
                // A null result means setup has not reported yet or dispose ran. A failed setup
                // gets the default error message instead.
                this.iabResult == null -> handleError(walletChargeListener, true)
                iabResult?.isSuccess == true -> obtainSkuThenPayProcess(
                    quantity,
                    walletChargeListener,
                    token
                )
                else -> handleError(walletChargeListener, false)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun obtainSkuThenPayProcess(
        quantity: Long, walletChargeListener: WalletChargeListener,
        token: String
    ) {
        // The inventory lookup answers through a callback, so the purchase flow starts only once
        // the SKU is known.
        getSkuFromQty(quantity) { sku ->
            launchPayProcess(sku, walletChargeListener, token)
        }
    }

    private fun launchPayProcess(
        sku: String, walletChargeListener: WalletChargeListener,
        token: String
    ) {
        // The provider code is used as the request code, and the pay token is passed as the extra
        // data of the purchase.
        iabHelper?.launchPurchaseFlow(
            act,
            sku,
            InAppBillingProvider.BAZAAR.code,
            object : IabHelper.OnIabPurchaseFinishedListener {
                override fun onIabPurchaseFinished(result: IabResult?, purchase: Purchase?) {
                    try {
                        // If the helper passes a null result, the !! throws and the catch reports
                        // the service as unavailable.
                        handlePayProcessResponse(purchase, result!!, walletChargeListener)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        handleError(walletChargeListener, true)
                    }
                }
            }, token
        )
    }

    private fun handlePayProcessResponse(
        purchase: Purchase?,
        result: IabResult,
        walletChargeListener: WalletChargeListener
    ) {
        // With a null purchase nothing further happens here, so the listener gets no callback.
        purchase?.let {
            // Consumption is started without waiting, and its outcome is ignored, so the deposit
            // does not depend on it.
            reportConsume(it) { }
            if (result.isSuccess) {
                // The whole Purchase is serialized to JSON as the deposit payload.
                makeDeposit(jsonHelper.serialize(it), walletChargeListener)
            } else {
                handleError(walletChargeListener, false)
            }

        }
    }


    override fun resolve(inAppBillingResult: InAppBillingResult) {
        super.resolve(inAppBillingResult)
        // The base resolve runs first; then IabHelper gets the result, which is what invokes the
        // purchase-finished listener.
        iabHelper?.handleActivityResult(
            inAppBillingResult.requestCode,
            inAppBillingResult.resultCode,
            inAppBillingResult.data
        )
    }

    private fun handleError(
        walletChargeListener: WalletChargeListener,
        inAppBillingServiceOff: Boolean
    ) {
        // true sends the fixed not-available message with the second flag set; false sends the
        // configured default error message.
        if (inAppBillingServiceOff)
            walletChargeListener.onChargeDone(false, true, null, BAZAAR_NOT_AVALIABLE)
        else
            walletChargeListener.onChargeDone(
                false, false, null,
                configProvider.getDefaultErrorMessage()
            )
    }

    private fun reportConsume(purchaseInfo: Purchase, onConsumeReported: (Boolean) -> Unit) {
        try {
            // Consumption only runs after a successful setup; otherwise the callback gets false at
            // once.
            if (iabResult?.isSuccess == true) {
                iabHelper?.consumeAsync(
                    purchaseInfo,
                    object : IabHelper.OnConsumeFinishedListener {
                        override fun onConsumeFinished(purchase: Purchase?, result: IabResult?) {
                            onConsumeReported(result?.isSuccess ?: false)
                        }

                    })
            } else
                onConsumeReported(false)

        } catch (e: Exception) {
            e.printStackTrace()
            onConsumeReported(false)
        }
    }

    private fun getSkuFromQty(qty: Long, onSkuReady: (String) -> Unit) {
        walletConfigProvider.getBazaarInventory { items ->
            onSkuReady(items.first {
                it.quantity == qty
            }.id)
        }
    }

    companion object {
        private const val BAZAAR_NOT_AVALIABLE = "اپلیکیشن بازار موجود نیست "
    }
}
