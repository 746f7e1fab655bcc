/*
 * Abstract contract for wallet balance queries. One method returns an Observable that is not yet
 * subscribed; the other two subscribe at once and return holders pairing state with data.
 */
package app.wallet;

import app.base.result.BaseRepository;
import app.payment.model.DataBalancesResponse;
import app.payment.model.DataWalletBalanceResponse;
import app.payment.model.WalletBalanceResponse;

import io.reactivex.Observable;

public abstract class WalletUseCase extends BaseRepository {
    public abstract Observable<WalletBalanceResponse> getBalanceObservable();

    public abstract DataWalletBalanceResponse getBalanceLiveData();

    public abstract DataBalancesResponse getBalancesLiveData();
}
