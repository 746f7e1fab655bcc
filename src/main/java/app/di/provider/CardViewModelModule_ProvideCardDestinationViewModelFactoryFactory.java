/*
 * Supplies a CardDestinationViewModelImpl.Factory rather than a view model, built by
 * CardViewModelModule.createCardDestinationSubViewModel from a SettingManager, ErrorMessageHelper,
 * CardRepository and BankRepository. It takes the same four dependencies, in the same order, as
 * the provider of the view model itself, so both can be wired from one set of providers. The
 * constructor and create only keep references. Each get() pulls fresh values from every provider
 * and builds its result through the module.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardDestinationViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

public final class CardViewModelModule_ProvideCardDestinationViewModelFactoryFactory implements Provider<CardDestinationViewModelImpl.Factory> {
    private final CardViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<CardRepository> cardRepositoryProvider;
    private final Provider<BankRepository> bankRepositoryProvider;

    public CardViewModelModule_ProvideCardDestinationViewModelFactoryFactory(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<CardRepository> cardRepositoryProvider, Provider<BankRepository> bankRepositoryProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
    }

    public static CardViewModelModule_ProvideCardDestinationViewModelFactoryFactory create(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<CardRepository> cardRepositoryProvider, Provider<BankRepository> bankRepositoryProvider) {
        return new CardViewModelModule_ProvideCardDestinationViewModelFactoryFactory(module, settingManagerProvider, errorMessageHelperProvider, cardRepositoryProvider, bankRepositoryProvider);
    }

    public static CardDestinationViewModelImpl.Factory provideCardDestinationViewModelFactory(CardViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, CardRepository cardRepository, BankRepository bankRepository) {
        // As with the destination view model, the module takes the bank repository ahead of the
        // card repository, so they are passed in the reverse of this method's order.
        CardDestinationViewModelImpl.Factory factory = module.createCardDestinationSubViewModel(settingManager, errorMessageHelper, bankRepository, cardRepository);
        // A null Factory from the module stops here with a NullPointerException instead of
        // reaching the caller.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public CardDestinationViewModelImpl.Factory get() {
        // No caching happens in this class, so two get() calls make two separate module calls.
        return provideCardDestinationViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), cardRepositoryProvider.get(), bankRepositoryProvider.get());
    }
}
