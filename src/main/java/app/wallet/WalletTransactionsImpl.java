/*
 * Loads one page of wallet transactions from the remote wallet service and passes it to the
 * caller's onSuccess. Stream completion goes to onCompleted, through OnCompletedAction.
 * BaseRepository's state LiveData is returned so the caller can follow the request: running first,
 * then success after the page, or an error through handleError. The subscription is registered
 * with addDisposable.
 */
package app.wallet;

import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;
import app.payment.model.WalletTransactionResponse;
import app.services.RemoteServiceProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletTransactionsImpl extends WalletTransactionsUseCase {
    private final RemoteServiceProvider remoteServiceProvider;

    public WalletTransactionsImpl(RemoteServiceProvider remoteServiceProvider) {
        super();
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        this.remoteServiceProvider = remoteServiceProvider;
    }

    @Override
    public LiveData<NetworkState> getWalletTransactions(int pageNumber, int PageSize, final Function1<? super WalletTransactionResponse, Unit> onSuccess, final Function0<Unit> onCompleted) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onCompleted, "onCompleted");
        // Posted: the paged list starts its first load off the main thread.
        getResult().postValue(NetworkState.Companion.running());
        Disposable disposable = applySchedulers(remoteServiceProvider.getWalletService().getWalletTransactions(pageNumber, PageSize))
                .subscribe(new Consumer<WalletTransactionResponse>() {
                            @Override
                            public void accept(WalletTransactionResponse transactionResponse) {
                                // onSuccess runs before setSuccess, so the caller has handled the
                                // page before state observers see success.
                                onSuccess.invoke(transactionResponse);
                                setSuccess();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // After an error, Rx never signals completion, so onCompleted is
                                // not called on failure.
                                handleError(throwable);
                            }
                        },
                        new OnCompletedAction(onCompleted));
        Intrinsics.checkNotNullExpressionValue(disposable, "addExecutorThreads(\n    …eted()\n                })");
        addDisposable(disposable);
        // The same LiveData that the calls above update, returned while the request may still be
        // running.
        return getResult();
    }
}
