/*
 * Builds the three wallet view models and their factories with direct constructor calls. It keeps
 * no fields, so every method is stateless and each call allocates a new object. The provider
 * classes in this package hold one instance of this module and call exactly one of its methods
 * from their static provide methods. For each view model the plain creator and the factory creator
 * take the same argument list, so either path wires the same kinds of dependency.
 */
package app.wallet.factory;

import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl;
import ir.cyvaria.libwallet.feature.viewmodel.WalletTransactionViewModelImpl;
import ir.cyvaria.libwallet.feature.viewmodel.WalletViewModelImpl;

import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.payment.chain.PaymentRouter;
import app.payment.chain.WalletChargeBazaarChain;
import app.wallet.WalletTransactionsUseCase;
import app.wallet.WalletUseCase;
import app.device.ConfigManager;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

/**
 * Has no state, so sharing one instance across all six providers carries no ordering or threading
 * concerns from the module itself.
 */
public final class WalletViewModelModule {

    /**
     * Takes the four dependencies in the order the card providers pass them and hands them to the
     * constructor without checks.
     */
    public final WalletCardViewModelImpl createWalletCardViewModel(SettingManager settingManager,
                                                                   ErrorMessageHelper errorMessageHelper,
                                                                   ConfigManager configManager,
                                                                   WalletUseCase walletBalanceRepository) {
        // Returns a new object on each call, so the providers' null check cannot fail here.
        return new WalletCardViewModelImpl(settingManager, errorMessageHelper, configManager, walletBalanceRepository);
    }

    /**
     * Same four parameters, in the same order, as createWalletCardViewModel; keeping the lists
     * equal means a factory-built card view model matches a directly built one.
     */
    public final WalletCardViewModelImpl.WalletCardViewModelFactory createWalletCardViewModelFactory(SettingManager settingManager,
                                                                                                     ErrorMessageHelper errorMessageHelper,
                                                                                                     ConfigManager configManager,
                                                                                                     WalletUseCase walletBalanceRepository) {
        // Passes the dependencies to the nested factory's constructor unchanged; this module does
        // not fix how or when the factory later uses them.
        return new WalletCardViewModelImpl.WalletCardViewModelFactory(settingManager, errorMessageHelper, configManager, walletBalanceRepository);
    }

    /**
     * The transaction view model needs three dependencies, with no ConfigManager unlike the card
     * view model.
     */
    public final WalletTransactionViewModelImpl createWalletTransactionViewModel(SettingManager settingManager,
                                                                                 ErrorMessageHelper errorMessageHelper,
                                                                                 WalletTransactionsUseCase walletTransactionRepository) {
        // Always a fresh instance, so two providers calling this never share one view model.
        return new WalletTransactionViewModelImpl(settingManager, errorMessageHelper, walletTransactionRepository);
    }

    //Create factory of view model:
    public final WalletTransactionViewModelImpl.WalletTransactionViewModelFactory createWalletTransactionViewModelFactory(SettingManager settingManager,
                                                                                                                         ErrorMessageHelper errorMessageHelper,
                                                                                                                         WalletTransactionsUseCase walletTransactionRepository) {
        // Arguments match createWalletTransactionViewModel one for one, keeping the factory and
        // direct paths consistent.
        return new WalletTransactionViewModelImpl.WalletTransactionViewModelFactory(settingManager, errorMessageHelper, walletTransactionRepository);
    }

    /**
     * All eight dependencies go to the constructor in declaration order.
     * createWalletViewModelFactory must take the same eight, or the two paths would build
     * differently wired view models.
     */
    public final WalletViewModelImpl createWalletViewModel(TextNormalizer securityHelper,
                                                           SettingManager settingManager,
                                                           ErrorMessageHelper errorMessageHelper,
                                                           UssdSender callHelper,
                                                           CardRepository localCardRepository,
                                                           BankRepository localBankRepository,
                                                           PaymentRouter paymentMethodDefiner,
                                                           WalletChargeBazaarChain bazaarManager) {
        // Every call allocates a new view model; callers needing a single shared one must cache it
        // themselves.
        return new WalletViewModelImpl(securityHelper, settingManager, errorMessageHelper, callHelper, localCardRepository, localBankRepository, paymentMethodDefiner, bazaarManager);
    }

    /**
     * Parameter order matches the argument order in WalletViewModelFactoryProvider.get(), so
     * changing it here means changing that provider in step.
     */
    public final WalletViewModelImpl.ViewModelFactory createWalletViewModelFactory(TextNormalizer securityHelper,
                                                                                   SettingManager settingManager,
                                                                                   ErrorMessageHelper errorMessageHelper,
                                                                                   UssdSender callHelper,
                                                                                   CardRepository localCardRepository,
                                                                                   BankRepository localBankRepository,
                                                                                   PaymentRouter paymentMethodDefiner,
                                                                                   WalletChargeBazaarChain bazaarManager) {
        // Constructs the nested ViewModelFactory with the eight dependencies unchanged and never
        // returns null.
        return new WalletViewModelImpl.ViewModelFactory(securityHelper, settingManager, errorMessageHelper, callHelper, localCardRepository, localBankRepository, paymentMethodDefiner, bazaarManager);
    }
}
