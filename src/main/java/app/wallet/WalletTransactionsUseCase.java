package app.wallet;

import androidx.lifecycle.LiveData;

import app.base.result.BaseViewModel;
import app.network.state.NetworkState;
import app.payment.model.WalletTransactionResponse;

import q.Unit;
import q.c0.c.Function0;
import q.c0.c.Function1;

/**
 * Fetches one page of wallet transactions, handing each response to onSuccess and the end of the
 * stream to onCompleted.
 */
public abstract class WalletTransactionsUseCase extends BaseViewModel {
    public abstract LiveData<NetworkState> getWalletTransactions2(int pageNumber, int PageSize, Function1<? super WalletTransactionResponse, Unit> onSuccess, Function0<Unit> onCompleted);
}
