/*
 * Stateless switchMap function that picks the network-state LiveData out of a
 * DataBalancesResponse, so WalletCardViewModelImpl observers follow that inner LiveData.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;
import app.payment.model.DataBalancesResponse;

final class BalanceNetworkStateMapper<I, O> implements Function<DataBalancesResponse, LiveData<NetworkState>> {
    public static final BalanceNetworkStateMapper instance = new BalanceNetworkStateMapper();

    @Override
    public final LiveData<NetworkState> apply(DataBalancesResponse it) {
        return it.getNetworkState();
    }
}
