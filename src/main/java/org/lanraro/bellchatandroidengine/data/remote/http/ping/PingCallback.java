/*
 * Reports whether the server answered a reachability check.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.ping;

public interface PingCallback {
    void onServerReachable();
    void onServerUnReachable();
}
