/*
 * Runs one reachability check and reports the result to the callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.ping;

public interface PingInteractor {
    void ping(PingCallback pingCallback);
}
