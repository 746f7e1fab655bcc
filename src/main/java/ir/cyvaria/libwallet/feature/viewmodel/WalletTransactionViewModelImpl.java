/*
 * Drives the wallet transaction list. initialize sets refreshTrigger, Transformations.map turns
 * each trigger into a new TransactionsResponseLive from createTransactionModel, and the three
 * getters switchMap into its paged list, empty-list flag and network state. Each refresh therefore
 * replaces the whole paging pipeline, data source factory included. As with the other map chains,
 * nothing is built until a getter's result is observed.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import app.network.state.NetworkState;
import app.payment.model.TransactionsResponseLive;
import app.payment.model.WalletTransaction;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.wallet.WalletTransactionsUseCase;

import wallet.transaction.viewmodel.TransactionPagedViewModel;

public final class WalletTransactionViewModelImpl extends WalletTransactionViewModel {


    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final WalletTransactionsUseCase walletTransactionRepository;
    /**
     * The payload is ignored; setting any value starts a rebuild.
     */
    private final SingleLiveEvent<Object> refreshTrigger;
    private final LiveData<TransactionsResponseLive> transactionState;

    public void refreshTransactions() {
        this.refreshTrigger.setValue(new Object());
    }

    @Override
    public void initialize() {
        // Unlike the card view model, loading starts here, so transactionState receives its first
        // trigger as soon as initialize runs.
        this.refreshTransactions();
    }

    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    private final TransactionsResponseLive createTransactionModel() {
        WalletTransactionsUseCase repository = this.walletTransactionRepository;
        // 15 goes to the data source factory, together with the use case, and is also the
        // PagedList page size on the next line.
        TransactionPagedViewModel.TransactionDataSourceFactory factory = new TransactionPagedViewModel.TransactionDataSourceFactory(15, repository);
        LiveData data = new LivePagedListBuilder<>(factory, 15).build();
        // getSourceLiveData emits TransactionPagedViewModel instances. The switchMaps here and
        // below follow whichever instance is current, reading its getLoadingState as the empty
        // flag and its getResult as the error state.
        LiveData emptyList = Transformations.switchMap(factory.getSourceLiveData(), PageEmptyListMapper.instance);
        LiveData errorEvent = Transformations.switchMap(factory.getSourceLiveData(), PageErrorEventMapper.instance);
        // The three LiveDatas are passed in the order empty flag, paged list, error state.
        return new TransactionsResponseLive(emptyList, data, errorEvent);
    }

    public LiveData<Boolean> getOnEmptyList() {
        // Each getter builds a new switchMap on transactionState. After a second refresh, the
        // returned LiveData stops forwarding the first model's values and follows the second's.
        LiveData data = Transformations.switchMap(transactionState, TransactionEmptyListMapper.instance);
        return data;
    }

    public LiveData<NetworkState> getNetworkState() {
        LiveData data = Transformations.switchMap(transactionState, TransactionNetworkStateMapper.instance);
        return data;
    }

    public LiveData<PagedList<WalletTransaction>> getTransactionData() {
        LiveData data = Transformations.switchMap(transactionState, TransactionDataMapper.instance);
        return data;
    }

    public WalletTransactionViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, WalletTransactionsUseCase walletTransactionRepository) {
        super();
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.walletTransactionRepository = walletTransactionRepository;
        refreshTrigger = new SingleLiveEvent();

        LiveData data = Transformations.map(refreshTrigger, new Function<Object, TransactionsResponseLive>() {
            @Override
            public final TransactionsResponseLive apply(Object it) {
                // Called once per trigger value, so every refreshTransactions yields a fresh
                // factory and PagedList.
                return WalletTransactionViewModelImpl.this.createTransactionModel();
            }
        });
        transactionState = data;

    }

    public static final class WalletTransactionViewModelFactory implements ViewModelProvider.Factory {
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final WalletTransactionsUseCase walletTransactionRepository;

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            SettingManager settings = this.settingManager;
            ErrorMessageHelper helper = this.errorMessageHelper;
            WalletTransactionsUseCase repository = this.walletTransactionRepository;
            return (T) (new WalletTransactionViewModelImpl(settings, helper, repository));
        }

        public WalletTransactionViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, WalletTransactionsUseCase walletTransactionRepository) {
            super();
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.walletTransactionRepository = walletTransactionRepository;
        }
    }
}
