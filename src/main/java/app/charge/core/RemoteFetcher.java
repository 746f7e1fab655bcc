package app.charge.core;

import android.net.Uri;

/**
 * Fetches by Uri, returning an r_2 of String, or by URL string.
 */
public interface RemoteFetcher {
    o.c.r_2<String> fetchResponse(Uri uri);

    String fetchContent(String url);
}
