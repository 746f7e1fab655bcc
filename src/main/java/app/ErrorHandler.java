/*
 * Single-method callback taking a NetworkState, supplied when building the repository graph.
 */
package app;

import app.network.state.NetworkState;

public interface ErrorHandler {
    void showMessage(NetworkState networkState);
}
