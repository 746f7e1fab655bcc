/*
 * OkHttp interceptor that copies each request and sets its User-Agent to the sanitized http.agent
 * system property, falling back to a fixed agent string when the property is missing or sanitizes
 * to empty.
 */
package ir.dorravo.api;

import ir.dorravo.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public static final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    public UserAgentInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builderNewBuilder = chain.request().newBuilder();
        NetworkModule networkModule = NetworkModule.INSTANCE;
        String userAgent = System.getProperty("http.agent");
        String sanitizeUserAgent = userAgent != null ? StringUtil.sanitize(userAgent) : null;
        if (sanitizeUserAgent == null || !(sanitizeUserAgent.length() > 0)) {
            sanitizeUserAgent = "Android-Agent";
        }
        // The header method replaces any existing User-Agent, where addHeader would send two.
        Request request = builderNewBuilder.header("User-Agent", sanitizeUserAgent).build();
        return chain.proceed(request);
    }
}
