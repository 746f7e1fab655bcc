/*
 * Fetches wallet balances from the remote wallet service in two styles. The LiveData methods
 * subscribe at once, move BaseRepository's state through running, then success or error, and
 * return a holder pairing that state with a data LiveData that is filled later. Their
 * subscriptions go through addDisposable. getBalanceObservable only applies schedulers and leaves
 * subscribing to the caller.
 */
package app.wallet;

import androidx.lifecycle.MutableLiveData;

import app.payment.model.BalancesResponse;
import app.payment.model.DataBalancesResponse;
import app.payment.model.DataWalletBalanceResponse;
import app.payment.model.WalletBalanceResponse;
import app.services.RemoteServiceProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class WalletBalanceUseCase extends WalletUseCase {
    private final RemoteServiceProvider remoteServiceProvider;

    public WalletBalanceUseCase(RemoteServiceProvider remoteServiceProvider) {
        super();
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        this.remoteServiceProvider = remoteServiceProvider;
    }


    public DataWalletBalanceResponse getBalanceLiveData() {
        final MutableLiveData<WalletBalanceResponse> liveData = new MutableLiveData<>();

        // Marked running before subscribing, so an observer of the state never sees a result
        // arrive before the running state.
        setRunning();
        Disposable disposable = applySchedulers(remoteServiceProvider.getWalletService().getBalance())
                .subscribe(filterResult -> {
                    // postValue lets the subscriber run off the main thread; the value reaches
                    // observers later on the main thread.
                    liveData.postValue(filterResult);
                    // Set only after the data is posted, so success is never reported without a
                    // value on its way.
                    setSuccess();
                }, throwable -> handleError(throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "addExecutorThreads(remot…or(it)\n                })");
        addDisposable(disposable);

        // Returned at once, before the request finishes, with an empty data LiveData.
        return new DataWalletBalanceResponse(getResult(), liveData);

    }

    public DataBalancesResponse getBalancesLiveData() {
        final MutableLiveData<BalancesResponse> liveData = new MutableLiveData<>();

        setRunning();
        Disposable disposable = applySchedulers(remoteServiceProvider.getWalletService().getBalances())
                .subscribe(filterResult -> {
                    liveData.postValue(filterResult);
                    setSuccess();
                }, throwable -> handleError(throwable));
        // Throws if subscribe returned null; the string is only the message.
        Intrinsics.checkNotNullExpressionValue(disposable, "addExecutorThreads(\n    …or(it)\n                })");
        addDisposable(disposable);
        return new DataBalancesResponse(getResult(), liveData);

    }

    /**
     * No state changes and no disposable is registered here; the caller owns the subscription and
     * must dispose it.
     */
    public Observable<WalletBalanceResponse> getBalanceObservable() {
        return applySchedulers(remoteServiceProvider.getWalletService().getBalance());
    }
}
