/*
 * Stateless switchMap function that extracts the PagedList LiveData from a
 * TransactionsResponseLive. getTransactionData thereby always shows the list built by the latest
 * refresh.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.payment.model.TransactionsResponseLive;
import app.payment.model.WalletTransaction;

final class TransactionDataMapper<I, O> implements Function<TransactionsResponseLive, LiveData<PagedList<WalletTransaction>>> {
    public static final TransactionDataMapper instance = new TransactionDataMapper();

    TransactionDataMapper() {
    }

    @Override
    public final LiveData<PagedList<WalletTransaction>> apply(TransactionsResponseLive it) {
        return it.getData();
    }
}
