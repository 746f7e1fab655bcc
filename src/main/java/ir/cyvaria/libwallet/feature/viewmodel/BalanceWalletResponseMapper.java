/*
 * Stateless switchMap function that returns a DataBalancesResponse's balances LiveData.
 * WalletCardViewModelImpl.getWalletResponse uses it to follow the newest response.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.model.BalancesResponse;
import app.payment.model.DataBalancesResponse;

final class BalanceWalletResponseMapper<I, O> implements Function<DataBalancesResponse, LiveData<BalancesResponse>> {
    public static final BalanceWalletResponseMapper instance = new BalanceWalletResponseMapper();

    @Override
    public final LiveData<BalancesResponse> apply(DataBalancesResponse it) {
        return it.getWalletResponse();
    }
}
