/*
 * Adds authentication and device headers to every outgoing OkHttp request before passing it down
 * the chain. Values are read from SettingManager and ConfigManager on each call, so a changed
 * token or config applies to the next request without rebuilding the client.
 */
package app.net.log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.device.ConfigManager;
import app.charge.core.SettingManager;

public final class HeaderInterceptor
  implements Interceptor
{
  private final SettingManager settingManager;
  private final ConfigManager configManager;
  
  public HeaderInterceptor(SettingManager settingManager, ConfigManager configManager)
  {
    this.settingManager = settingManager;
    this.configManager = configManager;
  }
  
  @Override
  public Response intercept(Interceptor.Chain chain)
    throws IOException
  {
    // Starts from a copy of the incoming request; only the rebuilt request is passed on.
    Request.Builder builder = chain.request().newBuilder();
    if (settingManager.hasToken()) {
      builder.addHeader("Authorization", "Bearer " + settingManager.getToken());
    }
    builder.addHeader("InvalidJwt", settingManager.getInvalidJwt());
    builder.addHeader("IsRoot", String.valueOf(configManager.isRoot()));
    builder.addHeader("AppVersionId", String.valueOf(configManager.getAppVersionId()));
    // Imei is sent only when non-empty and Authorization only when hasToken is true; every other
    // header is added on each request.
    if (configManager.getImei().length() > 0) {
      builder.addHeader("Imei", configManager.getImei());
    }
    builder.addHeader("BuildTypeId", configManager.getBuildTypeId());
    builder.addHeader("AppMerchantId", configManager.getAppMerchantId());
    builder.addHeader("ExCustomerToken", settingManager.getExCustomerToken());
    builder.addHeader("ExCustomerMobile", settingManager.getExCustomerMobile());
    return chain.proceed(builder.build());
  }
}
