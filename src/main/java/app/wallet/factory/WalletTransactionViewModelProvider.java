/*
 * Supplies WalletTransactionViewModelImpl instances through the javax.inject Provider interface.
 * The class keeps the module and three dependency providers. get() resolves them and calls the
 * static provideWalletTransactionViewModel, which has the module construct the view model with the
 * same three arguments its factory counterpart receives, then checks the result is not null.
 */
package app.wallet.factory;

import ir.cyvaria.libwallet.feature.viewmodel.WalletTransactionViewModelImpl;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.wallet.WalletTransactionsUseCase;

public final class WalletTransactionViewModelProvider implements Provider<WalletTransactionViewModelImpl> {
    /**
     * No null check here; a null module fails only inside the static provide method.
     */
    private final WalletViewModelModule module;

    private final Provider<SettingManager> settingManager;

    private final Provider<ErrorMessageHelper> errorMessageHelper;

    /**
     * Yields the WalletTransactionsUseCase passed as the view model's third argument.
     */
    private final Provider<WalletTransactionsUseCase> walletTransactionRepository;

    public WalletTransactionViewModelProvider(WalletViewModelModule module,
                                              Provider<SettingManager> settingManager,
                                              Provider<ErrorMessageHelper> errorMessageHelper,
                                              Provider<WalletTransactionsUseCase> walletTransactionRepository) {
        this.module = module;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.walletTransactionRepository = walletTransactionRepository;
    }

    /**
     * Forwards its arguments unchanged to the constructor.
     */
    public static WalletTransactionViewModelProvider create(WalletViewModelModule module,
                                                            Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper,
                                                            Provider<WalletTransactionsUseCase> walletTransactionRepository) {
        return new WalletTransactionViewModelProvider(module, settingManager, errorMessageHelper, walletTransactionRepository);
    }

    public static WalletTransactionViewModelImpl provideWalletTransactionViewModel(
            WalletViewModelModule module,
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            WalletTransactionsUseCase walletTransactionRepository) {
        WalletTransactionViewModelImpl viewModel = module.createWalletTransactionViewModel(settingManager, errorMessageHelper, walletTransactionRepository);
        // Throws NullPointerException on a null result, which the module's new-based body cannot
        // produce.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public WalletTransactionViewModelImpl get() {
        // Providers are resolved left to right on every call, and each call constructs a separate
        // view model.
        return provideWalletTransactionViewModel(module, settingManager.get(), errorMessageHelper.get(), walletTransactionRepository.get());
    }
}
