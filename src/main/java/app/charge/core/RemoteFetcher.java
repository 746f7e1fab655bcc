package app.charge.core;

import android.net.Uri;

/**
 * Fetches by Uri, returning an Observable of String, or by URL string.
 */
public interface RemoteFetcher {
    io.reactivex.Observable<String> fetchResponse(Uri uri);

    String fetchContent(String url);
}
