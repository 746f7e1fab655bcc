package app.net.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the protocol each call was answered with, beside the other "Retrofit" log lines.
 */
public final class ProtocolInterceptor
  implements Interceptor
{
  @Override
  public Response intercept(Interceptor.Chain chain)
    throws IOException
  {
    Request request = chain.request();
    Response response = chain.proceed(request);
    Log.i("Retrofit", "protocol : " + response.protocol() + " for " + request.url());
    return response;
  }
}
