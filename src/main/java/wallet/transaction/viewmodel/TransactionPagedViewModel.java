/*
 * Supplies the wallet's transactions to the Paging library as an Integer-keyed page source. Paging
 * calls loadInitial once and then loadAfter for each later page. Both route through
 * loadTransactions, which asks the repository for one page and passes the response to a per-caller
 * callback that forwards the list to Paging. Only the initial load's network state is merged into
 * resultLiveData. An empty first page posts TRUE on loadingState instead of delivering rows.
 * TransactionDataSourceFactory creates a new source on every create and publishes it through
 * sourceLiveData.
 */
package wallet.transaction.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PageKeyedDataSource;

import app.navigation.BasePagedDataSource;
import app.network.state.NetworkState;
import app.payment.model.WalletTransaction;
import app.payment.model.WalletTransactionResponse;
import app.wallet.WalletTransactionsUseCase;

/**
 * Paged source of the wallet's transactions; the enabled flag marks a request in flight.
 */
public final class TransactionPagedViewModel extends BasePagedDataSource<WalletTransaction>
{
    /**
     * Posted TRUE when the first page is missing or empty. loadTransactions does this, and
     * loadInitial's callback repeats the same check.
     */
    private final SingleLiveEvent<Boolean> loadingState;
    private final WalletTransactionsUseCase repository;
    /**
     * Only network states from the initial load reach this. Later page loads do not report here.
     */
    private final MediatorLiveData<NetworkState> resultLiveData;
    /**
     * Sent with every request and passed to updatePage as the expected page size.
     */
    private final int pageSize;
    
    public TransactionPagedViewModel(final int pageSize, final WalletTransactionsUseCase repository) {
        this.pageSize = pageSize;
        this.repository = repository;
        this.resultLiveData = new MediatorLiveData<NetworkState>();
        this.loadingState = new SingleLiveEvent<Boolean>();
    }
    
    // Loads one page; on the initial load an empty result only raises the empty-list state
    private final void loadTransactions(final boolean initialLoad, final int page, final Function1<? super WalletTransactionResponse, Unit> onLoaded) {
        // A load requested while another is still running is held and started once that load
        // finishes. The flag is cleared only by the second callback passed to getWalletTransactions.
        if (!this.startOrHold(new Runnable() {
            @Override
            public void run() {
                loadTransactions(initialLoad, page, onLoaded);
            }
        })) {
            return;
        }
        final LiveData<NetworkState> walletTransactions = this.repository.getWalletTransactions(page, this.pageSize, new Function1<WalletTransactionResponse, Unit>() {
            @Override
            public Unit invoke(final WalletTransactionResponse walletTransactionResponse) {
                // Non-initial loads always take this branch. An initial load takes it only with a
                // non-empty list, so its onLoaded callback never sees an empty first page from
                // here.
                if (!initialLoad || (walletTransactionResponse.getTransactions() != null && !walletTransactionResponse.getTransactions().isEmpty())) {
                    // The received count is 0 for a null list. For example, a later page returning
                    // 7 rows with pageSize 20 passes (20, 7, page).
                    TransactionPagedViewModel.this.updatePage(TransactionPagedViewModel.this.pageSize, walletTransactionResponse.getTransactions() == null ? 0 : walletTransactionResponse.getTransactions().size(), page);
                    onLoaded.invoke(walletTransactionResponse);
                    return Unit.INSTANCE;
                }
                TransactionPagedViewModel.this.getLoadingState().postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Clears the busy flag so the next page can be requested, and starts a held one.
                TransactionPagedViewModel.this.finishLoad();
                return Unit.INSTANCE;
            }
        });
        if (initialLoad) {
            // MediatorLiveData.addSource must run on the main thread, and Paging may call
            // loadInitial off it, so the hookup is posted to the main looper.
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    TransactionPagedViewModel.this.resultLiveData.addSource(walletTransactions, new Observer<NetworkState>() {
                        @Override
                        public final void onChanged(final NetworkState networkState) {
                            TransactionPagedViewModel.this.resultLiveData.postValue(networkState);
                        }
                    });
                }
            };
            handler.post(runnable);
        }
    }
    
    public LiveData<NetworkState> getResult() {
        return (LiveData<NetworkState>)this.resultLiveData;
    }
    
    @Override
    public SingleLiveEvent<Boolean> getLoadingState() {
        return this.loadingState;
    }
    
    @Override
    public void loadAfter(final PageKeyedDataSource.LoadParams<Integer> params, final PageKeyedDataSource.LoadCallback<Integer, WalletTransaction> callback) {
        // Requests the page after the key Paging holds; key 2 requests page 3. The next key is
        // getPage as it stands after the wrapper's updatePage.
        this.loadTransactions(false, ((Number) params.key).intValue() + 1, new Function1<WalletTransactionResponse, Unit>() {
            @Override
            public Unit invoke(final WalletTransactionResponse walletTransactionResponse) {
                List<WalletTransaction> transactions;
                if (walletTransactionResponse != null && walletTransactionResponse.getTransactions() != null) {
                    transactions = walletTransactionResponse.getTransactions();
                }
                else {
                    transactions = Collections.emptyList();
                }
                // A null response or list is delivered as an empty page.
                callback.onResult(transactions, TransactionPagedViewModel.this.getPage());
                return Unit.INSTANCE;
            }
        });
    }
    
    /**
     * Empty: no earlier pages are ever loaded, so the list only grows forward.
     */
    @Override
    public void loadBefore(final PageKeyedDataSource.LoadParams<Integer> params, final PageKeyedDataSource.LoadCallback<Integer, WalletTransaction> callback) {
    }
    
    @Override
    public void loadInitial(final PageKeyedDataSource.LoadInitialParams<Integer> params, final PageKeyedDataSource.LoadInitialCallback<Integer, WalletTransaction> callback) {
        // The first request uses the source's current page, which starts fresh for each source the
        // factory creates.
        this.loadTransactions(true, this.getPage(), new Function1<WalletTransactionResponse, Unit>() {
            @Override
            public Unit invoke(final WalletTransactionResponse walletTransactionResponse) {
                if (walletTransactionResponse != null && walletTransactionResponse.getTransactions() != null && !walletTransactionResponse.getTransactions().isEmpty()) {
                    final List<WalletTransaction> transactions = walletTransactionResponse.getTransactions();
                    Intrinsics.checkNotNull(transactions);
                    // Both keys below are the page value read before the increment. If getPage
                    // returns 1, onResult receives (list, 1, 1) and the stored page becomes 2. The
                    // next loadAfter with key 1 then requests page 2.
                    final Integer page = TransactionPagedViewModel.this.getPage();
                    final TransactionPagedViewModel dataSource = TransactionPagedViewModel.this;
                    final int page2 = dataSource.getPage();
                    dataSource.setPage(page2 + 1);
                    callback.onResult(transactions, page, page2);
                }
                else {
                    TransactionPagedViewModel.this.getLoadingState().postValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        });
    }
    
    public static final class TransactionDataSourceFactory extends androidx.paging.DataSource.Factory<Integer, WalletTransaction>
    {
        private final WalletTransactionsUseCase repository;
        private final int pageSize;

        /**
         * Filled with postValue because create may be called off the main thread. Observers see
         * the most recently created source.
         */
        private final MutableLiveData<TransactionPagedViewModel> sourceLiveData;
        
        public TransactionDataSourceFactory(final int pageSize, final WalletTransactionsUseCase repository) {
            this.pageSize = pageSize;
            this.repository = repository;
            this.sourceLiveData = new MutableLiveData<TransactionPagedViewModel>();
        }
        
        @Override
        public androidx.paging.DataSource<Integer, WalletTransaction> create() {
            // Every call creates a fresh source sharing pageSize and repository; publishing it
            // lets observers of sourceLiveData reach the latest one.
            final TransactionPagedViewModel transactionPagedViewModel = new TransactionPagedViewModel(this.pageSize, this.repository);
            this.sourceLiveData.postValue(transactionPagedViewModel);
            return (androidx.paging.DataSource<Integer, WalletTransaction>)transactionPagedViewModel;
        }
        
        public final MutableLiveData<TransactionPagedViewModel> getSourceLiveData() {
            return this.sourceLiveData;
        }
    }
}
