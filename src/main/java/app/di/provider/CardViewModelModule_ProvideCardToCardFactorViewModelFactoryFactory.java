/*
 * Supplies a CardToCardFactorViewModelImpl.Factory from
 * CardViewModelModule.createCardToCardFactorSubViewModel. It needs only three dependencies: a
 * SettingManager, an ErrorMessageHelper and a BankRepository. They are drawn from their providers
 * each time get() runs and passed in that order. The result is checked for null before it is
 * returned, and nothing is kept between calls.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardFactorViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;

import javax.inject.Provider;

public final class CardViewModelModule_ProvideCardToCardFactorViewModelFactoryFactory implements Provider<CardToCardFactorViewModelImpl.Factory> {
    private final CardViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    /**
     * Supplies a BankRepository. No CardRepository or TransferRepositoryBase is used by this
     * provider.
     */
    private final Provider<BankRepository> cardRepositoryProvider;

    public CardViewModelModule_ProvideCardToCardFactorViewModelFactoryFactory(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<BankRepository> cardRepositoryProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    /**
     * Same as the constructor. Nothing is validated until get() uses the providers.
     */
    public static CardViewModelModule_ProvideCardToCardFactorViewModelFactoryFactory create(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<BankRepository> cardRepositoryProvider) {
        return new CardViewModelModule_ProvideCardToCardFactorViewModelFactoryFactory(module, settingManagerProvider, errorMessageHelperProvider, cardRepositoryProvider);
    }

    public static CardToCardFactorViewModelImpl.Factory provideCardToCardFactorViewModelFactory(CardViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, BankRepository cardRepository) {
        CardToCardFactorViewModelImpl.Factory factory = module.createCardToCardFactorSubViewModel(settingManager, errorMessageHelper, cardRepository);
        // Raises NullPointerException if the module gave back null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public CardToCardFactorViewModelImpl.Factory get() {
        // Every call re-fetches all three dependencies and asks the module again.
        return provideCardToCardFactorViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), cardRepositoryProvider.get());
    }
}
