/*
 * Supplies wallet feature flags, payment settings, charge limits and balance to callers through
 * callbacks, all read from one config object kept in the companion and shared by every instance.
 * On construction that config is loaded from a bundled asset the first time, and afterward from
 * JSON saved in app settings. Each public query runs through handleOperation, which either answers
 * from memory or first checks connectivity and, when online, posts an encrypted request and stores
 * any successful response in memory and settings. Offline checks and failed fetches still run the
 * query against the config already held.
 */
package com.pririnex.ui.wallet.repository

import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManager
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManagerCallback
import com.pririnex.ui.common.MyCallBack
import com.pririnex.ui.common.NetworkListener
import com.pririnex.ui.wallet.dto.BazaarInventoryModel
import com.pririnex.ui.wallet.dto.EncRequest
import com.pririnex.ui.wallet.dto.WalletChargeConfig
import com.pririnex.ui.wallet.dto.WalletConfigResponse
import com.pririnex.ui.wallet.dto.WalletConsumeConfig
import com.pririnex.ui.wallet.dto.WalletRequest
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import com.pririnex.util.AssetHelper
import com.pririnex.util.JsonHelper
import com.pririnex.util.configprovider.ConfigProvider
import java.util.Date
import org.lanraro.sdk.customer.CustomerManager
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.util.api.ApiClient
import org.lanraro.sdk.util.cryptohelper.CryptoHelper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

class WalletConfigProviderImpl(
    private val appSettingManager: AppSettingManager,
    private val connectivityManager: ConnectivityManager,
    private val configProvider: ConfigProvider,
    private val apiClient: ApiClient,
    private val jsonHelper: JsonHelper,
    private val cryptoHelper: CryptoHelper,
    private val customerManager: CustomerManager,
    assetHelper: AssetHelper
) : WalletConfigProvider {

    /**
     * Companion state outlives instances; cacheTime starts at class load, but no cache hit is
     * possible until a successful fetch sets isCachedBefore.
     */
    companion object {
        private var walletConfig: WalletConfigResponse? = null
        var cacheTime = Date().time
        var isCachedBefore: Boolean = false
        /**
         * Milliseconds, so a fetched config is served from memory for 60,000 ms.
         */
        const val cacheValidTime = 60 * 1000
    }

    init {
        // A null asset is stored as an empty string; setWalletConfigInit is reached only if
        // loading and parsing do not throw, so a failed first load is retried on the next
        // construction while walletConfig keeps its previous value.
        if (!appSettingManager.isWalletConfigInit) {
            try {
                val json = assetHelper.loadJsonFromAsset("wallet.json")
                appSettingManager.walletConfigJson = json ?: ""
                walletConfig = jsonHelper.deSerialize(json ?: "", WalletConfigResponse::class.java)
                appSettingManager.setWalletConfigInit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Later constructions parse the JSON that saveNewConfig keeps current, so the last
            // fetched config survives restarts.
            val json: String = appSettingManager.walletConfigJson
            walletConfig = jsonHelper.deSerialize(json, WalletConfigResponse::class.java)
        }
    }

    override fun isShowWalletView(onConfigReady: (Boolean) -> Unit) {
        handleOperation {
            // Both flags must be exactly true; a null config or null field yields false.
            onConfigReady.invoke(walletConfig?.walletIsActive == true && walletConfig?.showWallet == true)
        }
    }

    override fun isShowInvitation(onConfigReady: (Boolean) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig?.showInvitation == true)
        }
    }

    override fun getInAppBillingProviders(onConfigReady: (List<InAppBillingProvider>) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig?.activeInAppBillingProviders ?: emptyList())
        }
    }

    override fun getBazaarInventory(onConfigReady: (List<BazaarInventoryModel>) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig?.bazaarInventory ?: arrayListOf())
        }
    }

    override fun isWalletConsumeEnabled(onConfigReady: (Boolean) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig?.walletIsActive == true && walletConfig?.walletConsumption == true)
        }
    }

    override fun isChargeWalletEnabled(onConfigReady: (Boolean) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig?.walletIsActive == true && walletConfig?.chargeWallet == true)
        }
    }

    override fun isOnlineSupportEnabled(onConfigReady: (Boolean) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig?.isOnlineSupportActive == true)
        }
    }

    override fun getWalletChargePaymentMethod(onConfigReady: (WalletChargeConfig) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig?.chargeConfig ?: WalletChargeConfig.DISABLED)
        }
    }

    override fun getWalletConsumePaymentMethod(onConfigReady: (WalletConsumeConfig) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig?.consumeConfig ?: WalletConsumeConfig.WEB_API)
        }
    }

    override fun getMinMaxValueConfig(onConfigReady: (Pair<Long, Long>) -> Unit) {
        handleOperation {
            onConfigReady.invoke(
                Pair(
                    walletConfig?.walletChargeMinValue ?: 1_000,
                    walletConfig?.walletChargeMaxValue ?: 10_000
                )
            )
        }
    }

    override fun getBalance(onConfigReady: (Boolean, Boolean, Long) -> Unit) {
        // The first argument is always true; the second is the flag from handleOperation, and the
        // balance is -1 when none is known.
        handleOperation { fromNetwork ->
            onConfigReady.invoke(true, fromNetwork, walletConfig?.balance?.balance ?: -1)
        }
    }

    override fun getAllConfig(onConfigReady: (WalletConfigResponse?) -> Unit) {
        handleOperation {
            onConfigReady.invoke(walletConfig)
        }
    }

    override fun invalidateCache() {
        // Only the flag is cleared: walletConfig and cacheTime stay, so the next query fetches but
        // still answers from the old config if that fetch fails.
        isCachedBefore = false
    }

    private fun canReadFromCache(): Boolean =
        Date().time.minus(cacheTime) <= cacheValidTime && isCachedBefore

    private fun saveNewConfig(config: WalletConfigResponse?) {
        // A null config, from any failed fetch, leaves both the in-memory and persisted copies
        // untouched.
        config?.let {
            walletConfig = it
            appSettingManager.walletConfigJson = jsonHelper.serialize(it)
        }
    }

    // Uses the cached config while it is still valid, otherwise refreshes it from the server when online
    private fun handleOperation(operation: (Boolean) -> Unit) {
        if (canReadFromCache()) {
            operation.invoke(true)
        } else {
            // The operation gets false only when connectivity reports no internet or no network; a
            // cache hit or any online attempt passes true.
            connectivityManager.isConnected(object : ConnectivityManagerCallback {
                override fun onInternetNotAvailable() {
                    operation.invoke(false)
                }

                override fun onNetworkConnectionIsNotAvailable() {
                    operation.invoke(false)
                }

                override fun onInternetAvailable() {
                    // The operation runs even when the fetch yields null, so it then reads the
                    // previously held config while still receiving true.
                    apiCall {
                        saveNewConfig(it)
                        operation.invoke(true)
                    }
                }
            })
        }
    }

    private fun apiCall(onConfigArrived: (WalletConfigResponse?) -> Unit) {
        // Customer token and mobile number are serialized to JSON, encrypted, and wrapped in
        // EncRequest as the request body.
        val request =
            WalletRequest(appSettingManager.customerToken, appSettingManager.customerMobileNumber)
        val encrypted: String = cryptoHelper.encryptWith512ByteKey(jsonHelper.serialize(request))
        val encrypt = EncRequest(encrypted)
        // A Retrofit service is created per call against the domain URL from configProvider.
        val call =
            apiClient.getClient(configProvider.getDomainUrl()).create(WalletService::class.java)
                .getWalletConfig(
                    encrypt
                )
        val listener = object : NetworkListener<WalletConfigResponse> {
            override fun onNetworkResponse(
                state: Boolean,
                isConnected: Boolean,
                response: WalletConfigResponse?,
                message: String?
            ) {
                handleNetworkResponse(state, response, onConfigArrived)
            }
        }
        call.enqueue(MyCallBack(listener))
    }

    private fun handleNetworkResponse(
        state: Boolean,
        response: WalletConfigResponse?,
        onConfigArrived: (WalletConfigResponse?) -> Unit
    ) {
        if (state) {
            // Code 0 is success; onConfigArrived runs before the cache timestamp and flag are set,
            // so the saved config and query complete first.
            if (response?.code == 0) {
                onConfigArrived.invoke(response)
                cacheTime = Date().time
                isCachedBefore = true
            } else if (response?.code == 1002) {
                customerManager.logOut()
                onConfigArrived.invoke(null)
            } else {
                onConfigArrived.invoke(null)
            }
        } else {
            // Transport failure or any other code leaves cacheTime and isCachedBefore unchanged,
            // so the next query tries again.
            onConfigArrived.invoke(null)
        }
    }

    /**
     * Retrofit POST endpoint resolved relative to the domain URL passed to getClient.
     */
    interface WalletService {
        @POST("Wallet/GetWalletSettings")
        fun getWalletConfig(@Body body: EncRequest): Call<WalletConfigResponse>
    }
}
