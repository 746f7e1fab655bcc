/*
 * Supplies a CardToCardInquiryViewModelImpl built by
 * CardViewModelModule.createCardToCardInquiryViewModel. Besides settings and the error helper, it
 * needs three data sources: a TransferRepositoryBase, a BankRepository and a CardRepository. get()
 * pulls one value from each of the five providers and passes them, with the stored module, to the
 * static provideCardInquiryViewModel, which rejects a null result. Nothing is cached here, so each
 * get() makes a new module call.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.remote.transfer.TransferRepositoryBase;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardInquiryViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

public final class CardViewModelModule_ProvideCardInquiryViewModelFactory implements Provider<CardToCardInquiryViewModelImpl> {
    private final CardViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    /**
     * Unlike the destination providers, this one also needs a transfer repository.
     */
    private final Provider<TransferRepositoryBase> transferRepositoryBaseProvider;
    private final Provider<BankRepository> bankRepositoryProvider;
    /**
     * Kept after the bank repository provider, matching the parameter order of the constructor and
     * create.
     */
    private final Provider<CardRepository> cardRepositoryProvider;

    public CardViewModelModule_ProvideCardInquiryViewModelFactory(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<TransferRepositoryBase> transferRepositoryBaseProvider, Provider<BankRepository> bankRepositoryProvider, Provider<CardRepository> cardRepositoryProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.transferRepositoryBaseProvider = transferRepositoryBaseProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    /**
     * Static counterpart to the constructor. It validates nothing and stores the six arguments as
     * passed.
     */
    public static CardViewModelModule_ProvideCardInquiryViewModelFactory create(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<TransferRepositoryBase> transferRepositoryBaseProvider, Provider<BankRepository> bankRepositoryProvider, Provider<CardRepository> cardRepositoryProvider) {
        return new CardViewModelModule_ProvideCardInquiryViewModelFactory(module, settingManagerProvider, errorMessageHelperProvider, transferRepositoryBaseProvider, bankRepositoryProvider, cardRepositoryProvider);
    }

    public static CardToCardInquiryViewModelImpl provideCardInquiryViewModel(CardViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, TransferRepositoryBase transferRepositoryBase, BankRepository bankRepository, CardRepository cardRepository) {
        // This method lists the bank repository before the card repository, while the module call
        // puts the card repository first, so the last two arguments change places here.
        CardToCardInquiryViewModelImpl impl = module.createCardToCardInquiryViewModel(settingManager, errorMessageHelper, transferRepositoryBase, cardRepository, bankRepository);
        // Throws NullPointerException when the module yields null, so get() cannot return null.
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }

    @Override
    public CardToCardInquiryViewModelImpl get() {
        // The module takes the transfer repository, then the card repository, then the bank
        // repository. All types differ, so a swap fails to compile.
        return provideCardInquiryViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), transferRepositoryBaseProvider.get(), bankRepositoryProvider.get(), cardRepositoryProvider.get());
    }
}
