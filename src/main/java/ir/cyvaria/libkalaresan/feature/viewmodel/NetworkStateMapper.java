/*
 * Stateless switchMap function that extracts the NetworkState LiveData from a ProductResponseLive;
 * ProductDeliveryProductViewModelImpl.observeNetworkState uses the shared instance so the UI
 * follows the newest response's network state.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.prilabex.model.ProductResponseLive;
import app.network.state.NetworkState;

final class NetworkStateMapper<I, O> implements Function<ProductResponseLive, LiveData<NetworkState>> {

    public static final NetworkStateMapper instance = new NetworkStateMapper();

    @Override
    public final LiveData<NetworkState> apply(ProductResponseLive productResponse) {
        return productResponse.getNetworkState();
    }

}
