/*
 * Stateless switchMap function that hands back a data source's getLoadingState as the transaction
 * list's empty-list flag. One shared instance serves every call.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import wallet.transaction.viewmodel.TransactionPagedViewModel;

final class PageEmptyListMapper<I, O> implements Function<TransactionPagedViewModel, LiveData<Boolean>> {
    public static final PageEmptyListMapper instance = new PageEmptyListMapper();

    PageEmptyListMapper() {
    }

    @Override
    public final LiveData<Boolean> apply(TransactionPagedViewModel it) {
        return it.getLoadingState();
    }
}
