/*
 * Supplies WalletCardViewModelImpl.WalletCardViewModelFactory objects through the javax.inject
 * Provider interface. The class keeps the module and four dependency providers; get() resolves
 * each provider, then hands the plain instances to the static provide method. That method asks the
 * module to build the factory and runs Dagger's null check on the result before returning it.
 */
package app.wallet.factory;

import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.device.ConfigManager;
import app.wallet.WalletUseCase;

public final class WalletCardViewModelFactoryProvider implements Provider<WalletCardViewModelImpl.WalletCardViewModelFactory> {
    /**
     * Never null-checked here, so a null module surfaces as a NullPointerException only when
     * provideWalletCardViewModelFactory calls through it.
     */
    private final WalletViewModelModule module;

    private final Provider<SettingManager> settingManager;

    private final Provider<ErrorMessageHelper> errorMessageHelper;

    private final Provider<ConfigManager> configManager;

    /**
     * Yields the WalletUseCase instance that ends up as the factory's fourth constructor argument.
     */
    private final Provider<WalletUseCase> walletBalanceRepository;

    public WalletCardViewModelFactoryProvider(WalletViewModelModule module,
                                              Provider<SettingManager> settingManager,
                                              Provider<ErrorMessageHelper> errorMessageHelper,
                                              Provider<ConfigManager> configManager,
                                              Provider<WalletUseCase> walletBalanceRepository) {
        this.module = module;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.configManager = configManager;
        this.walletBalanceRepository = walletBalanceRepository;
    }

    /**
     * Forwards its arguments unchanged to the constructor and adds no checks of its own.
     */
    public static WalletCardViewModelFactoryProvider create(WalletViewModelModule module,
                                                            Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper,
                                                            Provider<ConfigManager> configManager, Provider<WalletUseCase> walletBalanceRepository) {
        return new WalletCardViewModelFactoryProvider(module, settingManager, errorMessageHelper, configManager, walletBalanceRepository);
    }

    /**
     * Callable without a provider instance when the four dependencies are already resolved, and
     * get() also runs through here, so both routes share the same null check.
     */
    public static WalletCardViewModelImpl.WalletCardViewModelFactory provideWalletCardViewModelFactory(
            WalletViewModelModule module,
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            ConfigManager configManager,
            WalletUseCase walletBalanceRepository) {
        WalletCardViewModelImpl.WalletCardViewModelFactory factory = module.createWalletCardViewModelFactory(settingManager, errorMessageHelper, configManager, walletBalanceRepository);
        // Throws NullPointerException if the module returned null; the module's current body uses
        // new, so the check does not fire today.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public WalletCardViewModelImpl.WalletCardViewModelFactory get() {
        // Java evaluates the four get() calls left to right before the module runs, and the module
        // allocates with new, so each call yields a distinct factory object.
        return provideWalletCardViewModelFactory(module, settingManager.get(), errorMessageHelper.get(), configManager.get(), walletBalanceRepository.get());
    }
}
