/*
 * Supplies a CardDestinationViewModelImpl on request. It takes a SettingManager,
 * ErrorMessageHelper, CardRepository and BankRepository from their providers and hands them to
 * CardViewModelModule.createCardDestinationViewModel. The constructor and create only store the
 * module and the four providers, so nothing is fetched until get() runs. Every get() fetches each
 * dependency again and asks the module anew, and the class keeps no result between calls.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardDestinationViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

public final class CardViewModelModule_ProvideCardDestinationViewModelFactory implements Provider<CardDestinationViewModelImpl> {
    private final CardViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<CardRepository> cardRepositoryProvider;
    private final Provider<BankRepository> bankRepositoryProvider;

    public CardViewModelModule_ProvideCardDestinationViewModelFactory(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<CardRepository> cardRepositoryProvider, Provider<BankRepository> bankRepositoryProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
    }

    /**
     * Same effect as the constructor. The arguments are stored as given, so a null provider fails
     * only once get() calls it.
     */
    public static CardViewModelModule_ProvideCardDestinationViewModelFactory create(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<CardRepository> cardRepositoryProvider, Provider<BankRepository> bankRepositoryProvider) {
        return new CardViewModelModule_ProvideCardDestinationViewModelFactory(module, settingManagerProvider, errorMessageHelperProvider, cardRepositoryProvider, bankRepositoryProvider);
    }

    public static CardDestinationViewModelImpl provideCardDestinationViewModel(CardViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, CardRepository cardRepository, BankRepository bankRepository) {
        // The module method wants the bank repository before the card repository, the reverse of
        // this method's parameter order, so the two are swapped here.
        CardDestinationViewModelImpl impl = module.createCardDestinationViewModel(settingManager, errorMessageHelper, bankRepository, cardRepository);
        // Throws NullPointerException if the module returned null, so get() never hands out null.
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }

    @Override
    public CardDestinationViewModelImpl get() {
        // Arguments are evaluated left to right, so the providers are asked in the order settings,
        // error helper, card repository, bank repository.
        return provideCardDestinationViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), cardRepositoryProvider.get(), bankRepositoryProvider.get());
    }
}
