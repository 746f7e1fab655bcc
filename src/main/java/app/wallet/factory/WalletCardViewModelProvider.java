/*
 * Supplies WalletCardViewModelImpl instances through the javax.inject Provider interface, using
 * the same four dependencies as the card factory provider. The class stores the module and one
 * provider per dependency. get() resolves them and delegates to the static
 * provideWalletCardViewModel, which has the module construct the view model and rejects a null
 * result with Dagger's preconditions helper.
 */
package app.wallet.factory;

import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.device.ConfigManager;
import app.wallet.WalletUseCase;

public final class WalletCardViewModelProvider implements Provider<WalletCardViewModelImpl> {
    /**
     * Not checked for null, so a missing module fails only when provideWalletCardViewModel calls
     * through it.
     */
    private final WalletViewModelModule module;

    private final Provider<SettingManager> settingManager;

    private final Provider<ErrorMessageHelper> errorMessageHelper;

    private final Provider<ConfigManager> configManager;

    /**
     * Supplies the WalletUseCase passed as the view model's fourth argument.
     */
    private final Provider<WalletUseCase> walletBalanceRepository;

    public WalletCardViewModelProvider(WalletViewModelModule module, Provider<SettingManager> settingManager,
                                       Provider<ErrorMessageHelper> errorMessageHelper, Provider<ConfigManager> configManager,
                                       Provider<WalletUseCase> walletBalanceRepository) {
        this.module = module;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.configManager = configManager;
        this.walletBalanceRepository = walletBalanceRepository;
    }

    /**
     * Forwards all five arguments unchanged to the constructor.
     */
    public static WalletCardViewModelProvider create(WalletViewModelModule module,
                                                     Provider<SettingManager> settingManager,
                                                     Provider<ErrorMessageHelper> errorMessageHelper,
                                                     Provider<ConfigManager> configManager,
                                                     Provider<WalletUseCase> walletBalanceRepository) {
        return new WalletCardViewModelProvider(module, settingManager, errorMessageHelper, configManager, walletBalanceRepository);
    }

    /**
     * The module call receives the arguments in the same order and count as
     * createWalletCardViewModelFactory, so a view model built here and one built by that factory
     * get the same kinds of dependency.
     */
    public static WalletCardViewModelImpl provideWalletCardViewModel(WalletViewModelModule module,
                                                                     SettingManager settingManager,
                                                                     ErrorMessageHelper errorMessageHelper,
                                                                     ConfigManager configManager,
                                                                     WalletUseCase walletBalanceRepository) {
        WalletCardViewModelImpl viewModel = module.createWalletCardViewModel(settingManager, errorMessageHelper, configManager, walletBalanceRepository);
        // Throws NullPointerException if the module returns null, which cannot happen while the
        // module constructs with new.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public WalletCardViewModelImpl get() {
        // Each call resolves all four providers first, left to right, then builds a new view
        // model; nothing is cached between calls.
        return provideWalletCardViewModel(module, settingManager.get(), errorMessageHelper.get(), configManager.get(), walletBalanceRepository.get());
    }
}
