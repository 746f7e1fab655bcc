/*
 * Connects the app's wallet screens to a wallet web backend and to per-provider in-app billing
 * handlers. Balance, deposit and transaction calls put the customer token and mobile number into a
 * request, serialize it to JSON, encrypt it with cryptoHelper, wrap it in EncRequest and post it.
 * Top-up and voucher payments post plain order requests instead. Server replies reach caller
 * listeners through MyWalletCallBack adapters. The card, in-app billing, USSD and order-payment
 * paths all invalidate walletConfigProvider's cache. In-app billing work goes to the handler the
 * factory returns for a provider, and nothing happens when it returns none.
 */
package com.pririnex.ui.wallet.repository

import com.pririnex.data.entity.TopupWebServiceRequest
import com.pririnex.data.entity.VoucherWebServiceRequest
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManager
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManagerCallback
import com.pririnex.mobileapp.R
import com.pririnex.ui.common.MyWalletCallBack
import com.pririnex.ui.common.NetworkListener
import com.pririnex.ui.wallet.dto.CardData
import com.pririnex.ui.wallet.dto.ChargeWalletRequest
import com.pririnex.ui.wallet.dto.ChargeWalletResponse
import com.pririnex.ui.wallet.dto.EncRequest
import com.pririnex.ui.wallet.dto.GetInAppBillingTokenResponse
import com.pririnex.ui.wallet.dto.InAppBillingResult
import com.pririnex.ui.wallet.dto.WalletBalanceResponse
import com.pririnex.ui.wallet.dto.WalletConsumeResponse
import com.pririnex.ui.wallet.dto.WalletRequest
import com.pririnex.ui.wallet.dto.WalletTransactionResponse
import com.pririnex.ui.wallet.dto.WalletTransactionsRequest
import com.pririnex.ui.wallet.repository.handler.InAppBillingHandlerFactory
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import com.pririnex.util.JsonHelper
import com.pririnex.util.configprovider.ConfigProvider
import org.lanraro.sdk.customer.CustomerIdentity
import org.lanraro.sdk.payment.Order
import org.lanraro.sdk.payment.TopupOrder
import org.lanraro.sdk.payment.UssdPaymentHelper
import org.lanraro.sdk.payment.VoucherOrder
import org.lanraro.sdk.payment.WalletUSSDChargeInfo
import org.lanraro.sdk.payment.WebservicePaymentParameter
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.util.api.ApiClient
import org.lanraro.sdk.util.cryptohelper.CryptoHelper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every backend call reads the customer token and mobile number from appSettingManager when the
 * call is made, so it uses whatever identity is stored at that moment.
 */
class WalletRepositoryImpl(
    private val appSettingManager: AppSettingManager,
    private val configProvider: ConfigProvider,
    private val apiClient: ApiClient,
    private val cryptoHelper: CryptoHelper,
    private val jsonHelper: JsonHelper,
    private val connectivityManager: ConnectivityManager,
    private val inAppBillingHandlerFactory: InAppBillingHandlerFactory,
    private val walletConfigProvider: WalletConfigProvider,
    private val ussdPaymentHelper: UssdPaymentHelper
) : WalletRepository {
    /**
     * Calls initialize on every handler the factory lists. It is the counterpart of
     * disposeInAppBilling, which calls dispose on the same list.
     */
    override fun initializeInAppBilling() =
        inAppBillingHandlerFactory.getAllInAppBillingHandler().forEach {
            it.initialize()
        }

    override fun disposeInAppBilling() =
        inAppBillingHandlerFactory.getAllInAppBillingHandler().forEach {
            it.dispose()
        }

    /**
     * Unlike the charge and transaction calls, this checks connectivity before contacting the
     * server.
     */
    override fun getWalletBalance(listener: WalletBalanceListener) {
        val request = WalletRequest(
            appSettingManager.customerToken,
            appSettingManager.customerMobileNumber
        )

        // The request is serialized and encrypted before the connectivity check, so this work is
        // done even when the device turns out to be offline.
        val encRequest = EncRequest(
            cryptoHelper.encryptWith512ByteKey(
                jsonHelper.serialize(request)
            )
        )

        connectivityManager.isConnected(object : ConnectivityManagerCallback {
            // Both offline cases report (false, false, null, null), so the listener cannot tell
            // "no internet" apart from "no network connection".
            override fun onInternetNotAvailable() {
                listener.onBalanceReady(false, false, null, null)
            }

            override fun onNetworkConnectionIsNotAvailable() {
                listener.onBalanceReady(false, false, null, null)
            }

            override fun onInternetAvailable() {
                // A fresh service is built for each call, and the server result is passed to the
                // listener unchanged.
                getService().getWalletBalance(encRequest)
                    .enqueue(MyWalletCallBack(object : NetworkListener<WalletBalanceResponse> {
                        override fun onNetworkResponse(
                            state: Boolean,
                            isConnected: Boolean,
                            response: WalletBalanceResponse?,
                            message: String?
                        ) {
                            listener.onBalanceReady(state, isConnected, response, message)
                        }
                    }))
            }
        })
    }

    override fun getInAppBillingToken(
        provider: InAppBillingProvider,
        currency: Int,
        quantity: Long,
        onGetPayTokenDone: (Boolean, GetInAppBillingTokenResponse?) -> Unit
    ) {
        // If the factory has no handler for this provider, onGetPayTokenDone is never invoked, and
        // the caller gets no token and no failure.
        val handler = inAppBillingHandlerFactory.getHandler(provider)

        handler?.getInAppBillingPayToken(
            currency,
            quantity,
            onGetPayTokenDone
        )
    }

    override fun chargeWallet(cardData: CardData, amount: Int, listener: WalletChargeListener) {
        // When the card number or password is null, no request is sent and the listener is never
        // called. No connectivity check is made before sending.
        if (cardData.cardNumber != null && cardData.cardPassword != null) {
            val request = ChargeWalletRequest(
                appSettingManager.customerToken,
                appSettingManager.customerMobileNumber,
                cardData.cardNumber!!,
                cardData.cardPassword!!,
                amount
            )

            val encRequest = EncRequest(
                cryptoHelper.encryptWith512ByteKey(
                    jsonHelper.serialize(request)
                )
            )

            getService().chargeWallet(encRequest)
                .enqueue(MyWalletCallBack(
                    object : NetworkListener<ChargeWalletResponse> {
                        override fun onNetworkResponse(
                            state: Boolean,
                            isConnected: Boolean,
                            response: ChargeWalletResponse?,
                            message: String?
                        ) {
                            // The cache is invalidated on every response, success or failure,
                            // before the caller's listener runs.
                            walletConfigProvider.invalidateCache()
                            listener.onChargeDone(state, isConnected, response, message)
                        }
                    }
                ))
        }
    }

    override fun chargeWalletByInAppBilling(
        payToken: String,
        provider: InAppBillingProvider,
        currency: Int,
        quantity: Long,
        walletChargeListener: WalletChargeListener
    ) {
        // As with the token lookup, a missing handler means the payment is never attempted and
        // walletChargeListener is never called.
        val handler = inAppBillingHandlerFactory.getHandler(provider)

        handler?.pay(
            payToken,
            currency,
            quantity,
            object : WalletChargeListener {
                override fun onChargeDone(
                    state: Boolean,
                    isConnected: Boolean,
                    response: ChargeWalletResponse?,
                    message: String?
                ) {
                    walletConfigProvider.invalidateCache()
                    walletChargeListener.onChargeDone(
                        state,
                        isConnected,
                        response,
                        message
                    )
                }
            }
        )
    }

    override fun chargeWithUSSD(cardData: CardData?, amount: Int?) {
        // Both the card number and the amount must be present. If either is missing, nothing is
        // sent and the cache is left alone.
        if (cardData?.cardNumber != null && amount != null) {
            ussdPaymentHelper.requestWalletCharge(
                WalletUSSDChargeInfo(
                    configProvider.getAppMerchantId(),
                    cardData.cardNumber!!,
                    amount,
                    "1",
                    configProvider.getVersionCode().toString()
                )
            )

            // There is no result callback on this path, so the cache is invalidated right after
            // the request is issued rather than after it completes.
            walletConfigProvider.invalidateCache()
        }
    }

    override fun onInAppBillingResultReceived(
        provider: InAppBillingProvider,
        inAppBillingResult: InAppBillingResult
    ) {
        // Sends an in-app billing result back to the handler registered for the provider that
        // produced it. If there is no handler, the result is dropped.
        val handler = inAppBillingHandlerFactory.getHandler(provider)

        handler?.resolve(
            inAppBillingResult
        )
    }

    override fun getWalletTransactions(
        page: Int,
        size: Int,
        listener: WalletTransactionListener
    ) {
        // page and size go to the server unchanged. No connectivity check or range validation is
        // done here.
        val request = WalletTransactionsRequest(
            appSettingManager.customerToken,
            appSettingManager.customerMobileNumber,
            page,
            size
        )

        val encRequest = EncRequest(
            cryptoHelper.encryptWith512ByteKey(
                jsonHelper.serialize(request)
            )
        )

        getService().getTransactions(encRequest)
            .enqueue(MyWalletCallBack(object : NetworkListener<WalletTransactionResponse> {
                override fun onNetworkResponse(
                    state: Boolean,
                    isConnected: Boolean,
                    response: WalletTransactionResponse?,
                    message: String?
                ) {
                    listener.onTransactionsLoaded(state, isConnected, response, message)
                }
            }))
    }

    override fun <T : Order> consume(
        order: T,
        listener: WalletConsumeListener
    ) {
        // Chooses the endpoint from the runtime type of the order. An order that is neither
        // TopupOrder nor VoucherOrder matches no branch, so no request is made and the listener is
        // never called.
        when (order) {
            is TopupOrder -> {
                consumeForTopUp(order, listener)
            }

            is VoucherOrder -> {
                consumeForVoucher(order, listener)
            }
        }
    }

    private fun consumeForTopUp(topupOrder: TopupOrder, listener: WalletConsumeListener) {
        // Payment requests are sent as plain objects, not wrapped in EncRequest. The identity is
        // the stored customer token and mobile number.
        val request = TopupWebServiceRequest()
        request.Identity = CustomerIdentity(
            appSettingManager.customerToken,
            appSettingManager.customerMobileNumber
        )
        request.Order = topupOrder
        // The payment parameter uses the customer's mobile number as pan and the literal "wallet"
        // as pin2.
        request.setPayment(WebservicePaymentParameter().apply {
            setPan(appSettingManager.customerMobileNumber)
            setPin2("wallet")
        })

        getService().consumeForTopup(request).enqueue(MyWalletCallBack(object :
            NetworkListener<WalletConsumeResponse> {
            override fun onNetworkResponse(
                state: Boolean,
                isConnected: Boolean,
                response: WalletConsumeResponse?,
                message: String?
            ) {
                handleConsumeResponse(listener, state, isConnected, response, message)
            }
        }))
    }

    private fun consumeForVoucher(voucherOrder: VoucherOrder, listener: WalletConsumeListener) {
        // Built the same way as the top-up request, with the same identity and payment parameter.
        // Only the request type and the endpoint differ.
        val request = VoucherWebServiceRequest()
        request.Identity = CustomerIdentity(
            appSettingManager.customerToken,
            appSettingManager.customerMobileNumber
        )
        request.Order = voucherOrder
        request.setPayment(WebservicePaymentParameter().apply {
            setPan(appSettingManager.customerMobileNumber)
            setPin2("wallet")
        })

        getService().consumeForVoucher(request).enqueue(MyWalletCallBack(object :
            NetworkListener<WalletConsumeResponse> {
            override fun onNetworkResponse(
                state: Boolean,
                isConnected: Boolean,
                response: WalletConsumeResponse?,
                message: String?
            ) {
                handleConsumeResponse(listener, state, isConnected, response, message)
            }
        }))
    }

    /**
     * This is the shared finish for both consume paths. It invalidates the cache before notifying,
     * whatever the outcome.
     */
    private fun handleConsumeResponse(
        listener: WalletConsumeListener,
        state: Boolean,
        isConnected: Boolean,
        response: WalletConsumeResponse?,
        message: String?
    ) {
        walletConfigProvider.invalidateCache()
        listener.onConsumed(
            state, isConnected, response, getMessage(state, message)
        )
    }

    /**
     * On success the server's message is replaced with the localized success string. For example,
     * (true, "OK") yields the R.string.str_wallet_consume_success text, while (false,
     * "Insufficient balance") passes the server text through, and so does a null message on
     * failure.
     */
    private fun getMessage(state: Boolean, message: String?): String? =
        if (state) configProvider.getString(
            R.string.str_wallet_consume_success
        ) else message

    /**
     * configProvider.getDomainUrl() is read on every call, so each request targets the currently
     * configured domain.
     */
    private fun getService() =
        apiClient.getClient(
            configProvider.getDomainUrl()
        ).create(WalletService::class.java)

    /**
     * Retrofit endpoints are relative to the domain URL that getService reads. The first three
     * take an encrypted EncRequest body, and the two Order endpoints take their request objects
     * directly.
     */
    interface WalletService {
        @POST("Wallet/GetBalance")
        fun getWalletBalance(@Body body: EncRequest): Call<WalletBalanceResponse>

        @POST("Wallet/MakeDeposit")
        fun chargeWallet(@Body body: EncRequest): Call<ChargeWalletResponse>

        @POST("Wallet/GetTransactions")
        fun getTransactions(@Body body: EncRequest): Call<WalletTransactionResponse>

        @Headers("Content-Typel: application/json")
        @POST("Order/PayTopup")
        fun consumeForTopup(@Body topupWebServiceRequest: TopupWebServiceRequest): Call<WalletConsumeResponse>

        @Headers("Content-Typel: application/json")
        @POST("Order/PayVoucher")
        fun consumeForVoucher(@Body voucherWebServiceRequest: VoucherWebServiceRequest): Call<WalletConsumeResponse>
    }
}
