/*
 * Copies any Token header on each HTTP response into the setting manager, both as the current
 * token and persisted, then returns the response unchanged.
 */
package app.net.log

import app.charge.core.SettingManager
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val settingManager: SettingManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        response.header("Token")?.let {
            settingManager.setToken(it)
            settingManager.saveToken(it)
        }

        return response
    }
}
