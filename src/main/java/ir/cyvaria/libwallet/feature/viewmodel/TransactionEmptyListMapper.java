/*
 * Stateless switchMap function that returns a TransactionsResponseLive's empty-list flag.
 * getOnEmptyList uses it to follow the newest model.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.model.TransactionsResponseLive;

final class TransactionEmptyListMapper<I, O> implements Function<TransactionsResponseLive, LiveData<Boolean>> {
    public static final TransactionEmptyListMapper instance = new TransactionEmptyListMapper();

    TransactionEmptyListMapper() {
    }

    @Override
    public final LiveData<Boolean> apply(TransactionsResponseLive it) {
        return it.getOnEmptyList();
    }
}
