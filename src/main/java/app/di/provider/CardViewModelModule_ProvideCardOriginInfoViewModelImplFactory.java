/*
 * Builds CardOriginInfoViewModelImpl instances by passing a SettingManager, ErrorMessageHelper,
 * TransferRepositoryBase and BankRepository to CardViewModelModule.createCardOriginInfoViewModel.
 * It mirrors the origin-info Factory provider, with the same dependencies in the same order, but
 * returns the view model itself. The module and providers are stored at construction, and
 * dependencies are resolved only when get() runs. A null from the module is turned into a
 * NullPointerException.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.remote.transfer.TransferRepositoryBase;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginInfoViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;

import javax.inject.Provider;

/**
 * Provider for CardOriginInfoViewModelImpl. Unlike the destination screen, it needs
 * TransferRepositoryBase and no CardRepository. No instance is cached between get() calls.
 */
public final class CardViewModelModule_ProvideCardOriginInfoViewModelImplFactory implements Provider<CardOriginInfoViewModelImpl> {
    private final CardViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<TransferRepositoryBase> transferRepositoryBaseProvider;
    /**
     * Supplies a BankRepository, which the module receives in its fourth position.
     */
    private final Provider<BankRepository> cardRepositoryProvider;

    public CardViewModelModule_ProvideCardOriginInfoViewModelImplFactory(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<TransferRepositoryBase> transferRepositoryBaseProvider, Provider<BankRepository> cardRepositoryProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.transferRepositoryBaseProvider = transferRepositoryBaseProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    /**
     * Stores the five arguments exactly as passed, so a null provider surfaces only at the first
     * get().
     */
    public static CardViewModelModule_ProvideCardOriginInfoViewModelImplFactory create(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<TransferRepositoryBase> transferRepositoryBaseProvider, Provider<BankRepository> cardRepositoryProvider) {
        return new CardViewModelModule_ProvideCardOriginInfoViewModelImplFactory(module, settingManagerProvider, errorMessageHelperProvider, transferRepositoryBaseProvider, cardRepositoryProvider);
    }

    public static CardOriginInfoViewModelImpl provideCardOriginInfoViewModelImpl(CardViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, TransferRepositoryBase transferRepositoryBase, BankRepository cardRepository) {
        // Arguments go to the module in the same order this method receives them.
        CardOriginInfoViewModelImpl impl = module.createCardOriginInfoViewModel(settingManager, errorMessageHelper, transferRepositoryBase, cardRepository);
        // Stops a null result here with a NullPointerException.
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }

    @Override
    public CardOriginInfoViewModelImpl get() {
        // Providers are queried left to right: settings, error helper, transfer repository, then
        // the BankRepository provider.
        return provideCardOriginInfoViewModelImpl(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), transferRepositoryBaseProvider.get(), cardRepositoryProvider.get());
    }
}
