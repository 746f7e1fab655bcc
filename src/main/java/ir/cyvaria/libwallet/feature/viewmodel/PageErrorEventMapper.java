/*
 * Stateless switchMap function that returns a data source's getResult LiveData.
 * WalletTransactionViewModelImpl uses it as the error state of each new paging pipeline.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;

import wallet.transaction.viewmodel.TransactionPagedViewModel;

final class PageErrorEventMapper<I, O> implements Function<TransactionPagedViewModel, LiveData<NetworkState>> {
    public static final PageErrorEventMapper instance = new PageErrorEventMapper();

    PageErrorEventMapper() {
    }

    @Override
    public final LiveData<NetworkState> apply(TransactionPagedViewModel it) {
        return it.getResult();
    }
}
