package app.wallet;

import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;
import app.payment.model.WalletTransactionResponse;
import app.services.RemoteServiceProvider;

import o.c.e0.Disposable;
import o.c.h0.Consumer;

import q.Unit;
import q.c0.c.Function0;
import q.c0.c.Function1;
import q.c0.d.Intrinsics;

public final class WalletTransactionsImpl extends WalletTransactionsUseCase {
    private final RemoteServiceProvider remoteServiceProvider;

    public WalletTransactionsImpl(RemoteServiceProvider remoteServiceProvider) {
        super();
        Intrinsics.e(remoteServiceProvider, "remoteServiceProvider");
        this.remoteServiceProvider = remoteServiceProvider;
    }

    /**
     * Returns the shared result at once; page data goes only to onSuccess, never into that result.
     */
    @Override
    public LiveData<NetworkState> getWalletTransactions2(int pageNumber, int PageSize, final Function1<? super WalletTransactionResponse, Unit> onSuccess, final Function0<Unit> onCompleted) {
        Intrinsics.e(onSuccess, "onSuccess");
        Intrinsics.e(onCompleted, "onCompleted");
        hideLoading();
        // pageNumber and PageSize are passed through unchecked; valid ranges are whatever the
        // wallet service accepts.
        Disposable disposable = applySchedulers(remoteServiceProvider.getWalletService().getWalletTransactions(pageNumber, PageSize))
                .subscribe(new Consumer<WalletTransactionResponse>() {
                            @Override
                            public void accept(WalletTransactionResponse transactionResponse) {
                                onSuccess.invoke(transactionResponse);
                                showLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                handleError(throwable);
                            }
                        },
                        new OnCompletedAction(onCompleted));
        Intrinsics.d(disposable, "addExecutorThreads(\n    …eted()\n                })");
        // Tracked with the base model's other subscriptions, like the balance requests.
        addDisposable(disposable);
        return getResult();
    }
}
