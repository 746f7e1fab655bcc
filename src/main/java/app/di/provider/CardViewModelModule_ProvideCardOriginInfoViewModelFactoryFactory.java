/*
 * Supplies a CardOriginInfoViewModelImpl.Factory through
 * CardViewModelModule.createCardOriginInfoSubViewModel, using a SettingManager,
 * ErrorMessageHelper, TransferRepositoryBase and BankRepository, with no CardRepository involved.
 * The four dependencies are fetched from their providers only inside get(), in field order. They
 * are handed to the static provideCardOriginInfoViewModelFactory, which checks the module's result
 * for null before returning it.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.remote.transfer.TransferRepositoryBase;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginInfoViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;

import javax.inject.Provider;

public final class CardViewModelModule_ProvideCardOriginInfoViewModelFactoryFactory implements Provider<CardOriginInfoViewModelImpl.Factory> {
    private final CardViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<TransferRepositoryBase> transferRepositoryBaseProvider;
    /**
     * Typed as a BankRepository provider. Its value reaches the module as the last argument, in
     * the slot the static method calls cardRepository.
     */
    private final Provider<BankRepository> cardRepositoryProvider;

    public CardViewModelModule_ProvideCardOriginInfoViewModelFactoryFactory(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<TransferRepositoryBase> transferRepositoryBaseProvider, Provider<BankRepository> cardRepositoryProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.transferRepositoryBaseProvider = transferRepositoryBaseProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    /**
     * Equivalent to calling the constructor. No argument is checked at this point.
     */
    public static CardViewModelModule_ProvideCardOriginInfoViewModelFactoryFactory create(CardViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<TransferRepositoryBase> transferRepositoryBaseProvider, Provider<BankRepository> cardRepositoryProvider) {
        return new CardViewModelModule_ProvideCardOriginInfoViewModelFactoryFactory(module, settingManagerProvider, errorMessageHelperProvider, transferRepositoryBaseProvider, cardRepositoryProvider);
    }

    public static CardOriginInfoViewModelImpl.Factory provideCardOriginInfoViewModelFactory(CardViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, TransferRepositoryBase transferRepositoryBase, BankRepository cardRepository) {
        // Here the parameter order and the module's argument order agree, so nothing is reordered,
        // unlike in the destination and inquiry providers.
        CardOriginInfoViewModelImpl.Factory factory = module.createCardOriginInfoSubViewModel(settingManager, errorMessageHelper, transferRepositoryBase, cardRepository);
        // Throws NullPointerException on a null Factory, so callers of get() never see null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public CardOriginInfoViewModelImpl.Factory get() {
        // Each call fetches all four dependencies again and asks the module again.
        return provideCardOriginInfoViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), transferRepositoryBaseProvider.get(), cardRepositoryProvider.get());
    }
}
