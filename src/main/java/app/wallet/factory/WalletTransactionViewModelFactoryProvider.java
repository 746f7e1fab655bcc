/*
 * Supplies WalletTransactionViewModelImpl.WalletTransactionViewModelFactory objects through the
 * javax.inject Provider interface. The class holds the module and three dependency providers:
 * settings, error messages and the transactions use case. get() resolves them and passes them to
 * the static provide method, which lets the module construct the factory and applies Dagger's null
 * check before returning it.
 */
package app.wallet.factory;

import ir.cyvaria.libwallet.feature.viewmodel.WalletTransactionViewModelImpl;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.wallet.WalletTransactionsUseCase;

public final class WalletTransactionViewModelFactoryProvider implements Provider<WalletTransactionViewModelImpl.WalletTransactionViewModelFactory> {
    /**
     * Kept as given; a null module is detected only when the static provide method dereferences
     * it.
     */
    private final WalletViewModelModule module;

    private final Provider<SettingManager> settingManager;

    private final Provider<ErrorMessageHelper> errorMessageHelper;

    /**
     * Yields the WalletTransactionsUseCase that becomes the factory's third constructor argument.
     */
    private final Provider<WalletTransactionsUseCase> walletTransactionRepository;

    public WalletTransactionViewModelFactoryProvider(WalletViewModelModule module,
                                                     Provider<SettingManager> settingManager,
                                                     Provider<ErrorMessageHelper> errorMessageHelper,
                                                     Provider<WalletTransactionsUseCase> walletTransactionRepository) {
        this.module = module;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.walletTransactionRepository = walletTransactionRepository;
    }

    /**
     * Forwards the four arguments unchanged to the constructor.
     */
    public static WalletTransactionViewModelFactoryProvider create(WalletViewModelModule module, Provider<SettingManager> settingManager,
                                                                   Provider<ErrorMessageHelper> errorMessageHelper,
                                                                   Provider<WalletTransactionsUseCase> walletTransactionRepository) {
        return new WalletTransactionViewModelFactoryProvider(module, settingManager, errorMessageHelper, walletTransactionRepository);
    }

    /**
     * Static so callers holding resolved instances can build the factory directly, and get()
     * reuses it, so the null check lives in one place.
     */
    public static WalletTransactionViewModelImpl.WalletTransactionViewModelFactory provideWalletTransactionViewModelFactory(
            WalletViewModelModule module,
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            WalletTransactionsUseCase walletTransactionRepository) {
        WalletTransactionViewModelImpl.WalletTransactionViewModelFactory factory = module.createWalletTransactionViewModelFactory(settingManager, errorMessageHelper, walletTransactionRepository);
        // Throws NullPointerException when the module returns null, which its current new-based
        // body never does.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public WalletTransactionViewModelImpl.WalletTransactionViewModelFactory get() {
        // Each call resolves the three providers left to right and then builds a fresh factory, so
        // callers must keep the result if they need one shared factory.
        return provideWalletTransactionViewModelFactory(module, settingManager.get(), errorMessageHelper.get(), walletTransactionRepository.get());
    }
}
