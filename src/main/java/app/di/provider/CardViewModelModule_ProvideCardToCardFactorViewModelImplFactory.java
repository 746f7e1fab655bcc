/*
 * Supplies a CardToCardFactorViewModelImpl by handing a SettingManager, ErrorMessageHelper and
 * BankRepository to CardViewModelModule.createCardToCardFactorViewModel. It takes the same three
 * dependencies in the same order as the factor Factory provider, but returns the view model.
 * Dependencies are resolved only inside get(), and a null from the module ends in a
 * NullPointerException rather than being returned.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardFactorViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;

import javax.inject.Provider;

public final class CardViewModelModule_ProvideCardToCardFactorViewModelImplFactory implements Provider<CardToCardFactorViewModelImpl> {
    private final CardViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    /**
     * Holds a BankRepository provider, the only repository passed to the module here.
     */
    private final Provider<BankRepository> cardRepositoryProvider;

    public CardViewModelModule_ProvideCardToCardFactorViewModelImplFactory(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<BankRepository> cardRepositoryProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    /**
     * Only stores its arguments, so a null provider would fail later, at get().
     */
    public static CardViewModelModule_ProvideCardToCardFactorViewModelImplFactory create(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<BankRepository> cardRepositoryProvider) {
        return new CardViewModelModule_ProvideCardToCardFactorViewModelImplFactory(module, settingManagerProvider, errorMessageHelperProvider, cardRepositoryProvider);
    }

    public static CardToCardFactorViewModelImpl provideCardToCardFactorViewModelImpl(CardViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, BankRepository cardRepository) {
        // Arguments keep this method's order, so nothing is swapped.
        CardToCardFactorViewModelImpl impl = module.createCardToCardFactorViewModel(settingManager, errorMessageHelper, cardRepository);
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }

    @Override
    public CardToCardFactorViewModelImpl get() {
        // Fetches each dependency anew on every call and keeps no instance.
        return provideCardToCardFactorViewModelImpl(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), cardRepositoryProvider.get());
    }
}
