/*
 * Holds a card screen's wallet balance: refreshBalance sets refreshTrigger, Transformations.map
 * turns each trigger into a fresh DataBalancesResponse from the WalletUseCase, and getNetworkState
 * and getWalletResponse switchMap into that response's own LiveDatas. The chain is lazy, so the
 * use case is queried only while a getter's result is observed. The nested factory builds the view
 * model from the four collaborators it holds.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import app.network.state.NetworkState;
import app.payment.model.BalancesResponse;
import app.payment.model.DataBalancesResponse;
import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.wallet.WalletUseCase;

public final class WalletCardViewModelImpl extends WalletCardViewModel {
    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final ConfigManager configManager;
    private final WalletUseCase walletBalanceRepository;
    /**
     * Only the act of setting it matters; the map in the constructor ignores the Object payload.
     */
    private final SingleLiveEvent<Object> refreshTrigger;
    /**
     * One shared source for both getters, so a single trigger updates network state and balances
     * together.
     */
    private final LiveData<DataBalancesResponse> balanceState;

    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    public LiveData<NetworkState> getNetworkState() {
        // Each call builds a new switchMap. For example, after a second trigger it drops the first
        // response's state and follows the second response's getNetworkState.
        LiveData data = Transformations.switchMap(this.balanceState, BalanceNetworkStateMapper.instance);
        return data;
    }

    public LiveData<BalancesResponse> getWalletResponse() {
        // Switches the same way as getNetworkState but over getWalletResponse, so the balances
        // shown always come from the latest trigger.
        LiveData data = Transformations.switchMap(this.balanceState, BalanceWalletResponseMapper.instance);
        return data;
    }

    /**
     * Online, this fires refreshTrigger, which reloads balances from the use case; offline mode
     * calls refresh and posts to result instead, leaving balanceState as it was. setValue must run
     * on the main thread.
     */
    public void refreshBalance() {
        SingleLiveEvent target;
        Object value;
        // isOfflineMode is read on every call, so a mode change takes effect at the next refresh.
        if (!this.configManager.isOfflineMode()) {
            this.hideProgress();
            target = this.refreshTrigger;
            value = new Object();
        } else {
            this.refresh();
            target = this.getResult();
            value = new Object();
        }
        target.setValue(value);
    }

    /**
     * Nothing loads here, so balanceState has no value until refreshBalance fires the trigger.
     */
    @Override
    public void initialize() {
    }

    public WalletCardViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ConfigManager configManager, WalletUseCase walletBalanceRepository) {
        super();
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.configManager = configManager;
        this.walletBalanceRepository = walletBalanceRepository;
        this.refreshTrigger = new SingleLiveEvent();
        // The map runs once per trigger value, so each refresh asks the use case for a new
        // DataBalancesResponse instead of reusing the previous one.
        LiveData data = Transformations.map(this.refreshTrigger, new Function<Object, DataBalancesResponse>() {
            @Override
            public final DataBalancesResponse apply(Object it) {
                return WalletCardViewModelImpl.this.walletBalanceRepository.getBalancesLiveData();
            }
        });
        this.balanceState = data;
    }

    public static final class WalletCardViewModelFactory implements ViewModelProvider.Factory {
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final ConfigManager configManager;
        private final WalletUseCase walletBalanceRepository;

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            SettingManager settings = this.settingManager;
            ErrorMessageHelper helper = this.errorMessageHelper;
            ConfigManager config = this.configManager;
            WalletUseCase repository = this.walletBalanceRepository;
            return (T) (new WalletCardViewModelImpl(settings, helper, config, repository));
        }

        public WalletCardViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ConfigManager configManager, WalletUseCase walletBalanceResponse) {
            super();
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.configManager = configManager;
            this.walletBalanceRepository = walletBalanceResponse;
        }
    }
}
