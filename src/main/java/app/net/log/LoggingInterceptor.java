/*
 * Logs each HTTP exchange under the Retrofit tag: the URL before the call, then the status code,
 * and, when DEBUG is loggable, the full response body as UTF-8 text.
 */
package app.net.log;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class LoggingInterceptor
  implements Interceptor
{
  @Override
  public Response intercept(Interceptor.Chain chain)
    throws IOException
  {
    Request request = chain.request();
    Log.i("Retrofit", "call ==> " + request.url());
    Response response = chain.proceed(request);
    StringBuilder message = new StringBuilder();
    message.append("status code : ");
    message.append(response.code());
    if (Log.isLoggable("Retrofit", Log.DEBUG)) {
      ResponseBody body = response.body();
      BufferedSource source = body.source();
      // Pulls the whole body into the source's buffer so the clone below holds all of it, not only
      // what has been read so far.
      source.request(Long.MAX_VALUE);
      // Read from a copy so the body can still be consumed downstream.
      Buffer buffer = source.getBuffer().clone();
      Charset charset = Charset.forName("UTF8");
      String responseText = buffer.readString(charset).toString();
      message.append(" and ret ==> ");
      message.append(responseText);
      Log.d("Retrofit", message.toString());
      // The body text is also written to standard output, separate from the Logcat entry above.
      System.out.println(responseText);
    } else {
      Log.i("Retrofit", message.toString());
    }
    return response;
  }
}
