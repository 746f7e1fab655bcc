/*
 * Abstract contract for loading one page of wallet transactions. The page goes to onSuccess and
 * stream completion to onCompleted. The returned LiveData carries the request's NetworkState.
 */
package app.wallet;

import androidx.lifecycle.LiveData;

import app.base.result.BaseRepository;
import app.network.state.NetworkState;
import app.payment.model.WalletTransactionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class WalletTransactionsUseCase extends BaseRepository {
    public abstract LiveData<NetworkState> getWalletTransactions(int pageNumber, int PageSize, Function1<? super WalletTransactionResponse, Unit> onSuccess, Function0<Unit> onCompleted);
}
