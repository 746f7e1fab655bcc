/*
 * Receives bytes read so far, total content length and a completion flag.
 */
package org.lanraro.bellchatandroidengine.data.remote.http;

public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
