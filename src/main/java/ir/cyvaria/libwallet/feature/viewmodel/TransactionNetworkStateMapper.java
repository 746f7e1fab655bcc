/*
 * Stateless switchMap function that returns a TransactionsResponseLive's network-state LiveData.
 * The transaction view model's getNetworkState follows it across refreshes.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;
import app.payment.model.TransactionsResponseLive;

final class TransactionNetworkStateMapper<I, O> implements Function<TransactionsResponseLive, LiveData<NetworkState>> {
    public static final TransactionNetworkStateMapper instance = new TransactionNetworkStateMapper();

    TransactionNetworkStateMapper() {
    }

    @Override
    public final LiveData<NetworkState> apply(TransactionsResponseLive it) {
        return it.getNetworkState();
    }
}
