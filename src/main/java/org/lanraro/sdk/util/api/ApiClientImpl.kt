/*
 * Builds Retrofit clients whose OkHttp stack adds customer and device headers to outgoing
 * requests. Each interceptor adds its header only when isUserVerified finds both the customer
 * token and the mobile number in AppSettingManager non-empty. Otherwise the request is passed down
 * the chain unchanged. The root and IMEI headers depend on state stored in AppSettingManager,
 * which is updated only after a successful response. Until the server accepts a value, that header
 * is sent again on every request.
 */
package org.lanraro.sdk.util.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.lanraro.sdk.common.RootCheckHelper
import org.lanraro.sdk.customer.CustomerIdentity
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.util.ImeiHelper
import org.lanraro.sdk.util.cryptohelper.CryptoHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientImpl(
    private val appSettingManager: AppSettingManager,
    private val rootCheckHelper: RootCheckHelper,
    private val cryptoHelper: CryptoHelper,
    private val imeiHelper: ImeiHelper

) : ApiClient {

    /**
     * @param domainUrl Base url of the server; `/api/V2/` is appended to it.
     */
    override fun getClient(domainUrl: String): Retrofit {
        // Retrofit requires a base url ending in a slash, which this suffix supplies. A domain
        // that already ends in a slash gets a double slash before api, because the path is
        // appended as is.
        return provideRetrofitRelease("$domainUrl/api/V2/")
    }


    private fun provideRetrofitRelease(url: String): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .client(
            provideOkHttpRelease()
        )
        .build()


    private fun provideRetrofitDebug(url: String): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .client(
            provideOkHttpDebug()
        )
        .build()

    /**
     * Lenient mode lets Gson accept loosely formed JSON in responses, such as unquoted names or
     * single-quoted strings.
     */
    private fun provideGson(): Gson = GsonBuilder().setLenient().create()


    private fun provideOkHttpDebug(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(provideIdentityInterceptor())
            .addInterceptor(provideRootInterceptor())
            .addInterceptor(provideLoggerInterceptor())
            .build()

    /**
     * Interceptors run in the order they are added. The request that RootInterceptor receives
     * already carries the Identity and Key headers.
     */
    private fun provideOkHttpRelease(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(provideIdentityInterceptor())
            .addInterceptor(provideRootInterceptor())
            .build();

    private fun provideIdentityInterceptor(): Interceptor {
        return IdentityInterceptor(appSettingManager, cryptoHelper)

    }
    private fun provideImeiInterceptor(): Interceptor {
        return ImeiInterceptor(appSettingManager, imeiHelper)

    }
    private fun provideRootInterceptor(): Interceptor {
        return RootInterceptor(appSettingManager, rootCheckHelper)
    }

    private fun provideLoggerInterceptor(): Interceptor {
        val logging = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, not headers or bodies, so the encrypted
        // Identity header does not appear in logs.
        logging.level = HttpLoggingInterceptor.Level.BASIC

        return logging
    }

    /**
     * For a verified user, serialises the token and mobile number to JSON, encrypts the result
     * with cryptoHelper and sends it in the Identity header. A fixed Key header is added with it.
     * Requests from unverified users are sent unchanged.
     */
    class IdentityInterceptor(
        private val appSettingManager: AppSettingManager,
        private val cryptoHelper: CryptoHelper) : Interceptor {
        private val identityHeader = "Identity"
        private val keyHeader = "Key"
        override fun intercept(chain: Interceptor.Chain): Response {

            var originalRequest = chain?.request();

            val response =
                if (isUserVerified(appSettingManager))
                    chain?.proceed(
                        originalRequest?.newBuilder()?.addHeader(
                            identityHeader,
                            cryptoHelper.encryptWith512ByteKey(
                                CustomerIdentity(
                                    appSettingManager.customerToken,
                                    appSettingManager.customerMobileNumber,
                                ).toJson()
                            )
                        )?.addHeader(keyHeader, "2")
                            ?.build()!!
                    )
                else
                    chain?.proceed(originalRequest!!);

            return response!!
        }
    }
    /**
     * Sends the IMEI header until one request carrying it gets a 2xx response. That response sets
     * isIMEISent, and later requests go out without the header. A failed response leaves the flag
     * false, so the next request carries the header again.
     */
    class ImeiInterceptor(
        private val appSettingManager: AppSettingManager,
        private val imeiHelper: ImeiHelper
    ) : Interceptor {

        private val imeiHeader = "IMEI"

        override fun intercept(chain: Interceptor.Chain): Response {

            val response: okhttp3.Response? = if (isUserVerified(appSettingManager))
                if (appSettingManager.isIMEISent.not()) {
                    chain?.proceed(
                        chain.request().newBuilder().addHeader(
                            imeiHeader,
                            imeiHelper.getImei()!!
                        ).build()
                    ).also { response ->
                        if (response?.isSuccessful == true)
                            appSettingManager.isIMEISent = true
                    }
                } else chain?.proceed(chain.request())
            else chain?.proceed(chain.request())

            return response!!
        }
    }

    class RootInterceptor(
        private val appSettingManager: AppSettingManager,
        private val rootCheckHelper: RootCheckHelper
    ) : Interceptor {

        private val rootHeader = "IsRoot"

        override fun intercept(chain: Interceptor.Chain): Response {

            val response: okhttp3.Response? = if (isUserVerified(appSettingManager))
                // Example: the stored state is false and the device now reports true. The header
                // IsRoot: true is sent, and a 2xx response stores true, so later requests omit the
                // header until the check changes again.
                if (appSettingManager.getLatestRootState() != rootCheckHelper.isRootDevice()) {
                    chain?.proceed(
                        chain.request().newBuilder().addHeader(
                            rootHeader,
                            rootCheckHelper.isRootDevice().toString()
                        ).build()
                    ).also { response ->
                        if (response?.isSuccessful == true)
                            appSettingManager.setLatestRootState(rootCheckHelper.isRootDevice())
                    }
                } else chain?.proceed(chain.request())
            else chain?.proceed(chain.request())

            return response!!
        }
    }

    companion object {
        /**
         * Both values are compared only with the empty string. Every interceptor calls this on
         * each request, so clearing either value stops the extra headers from the next request on.
         */
        private fun isUserVerified(appSettingManager: AppSettingManager) =
            appSettingManager.customerMobileNumber != "" && appSettingManager.customerToken != "";

    }
}
