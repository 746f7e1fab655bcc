/*
 * Interface exposing the event that carries NetworkState values for loading and failure.
 */
package ir.cyvaria.libcore.viewmodel;

import app.network.state.NetworkState;

public interface StateProvider {

    SingleLiveEvent<NetworkState> getLoadingState();

}
