/*
 * Supplies WalletViewModelImpl.ViewModelFactory objects through the javax.inject Provider
 * interface. The class holds the module and eight dependency providers covering text
 * normalisation, settings, error messages, USSD sending, card and bank storage, payment routing
 * and the charge chain. get() resolves all eight and passes them to the static provide method.
 * That method asks the module to build the factory and applies Dagger's null check before
 * returning. The eight arguments travel in the same order as the parameters of
 * WalletViewModelModule.createWalletViewModelFactory.
 */
package app.wallet.factory;

import ir.cyvaria.libwallet.feature.viewmodel.WalletViewModelImpl;

import javax.inject.Provider;

import app.charge.core.TextNormalizer;
import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.UssdSender;
import app.payment.chain.PaymentRouter;
import app.payment.chain.WalletChargeBazaarChain;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.card.BankRepository;

public final class WalletViewModelFactoryProvider implements Provider<WalletViewModelImpl.ViewModelFactory> {

    /**
     * Not null-checked; a null module fails only when provideWalletViewModelFactory calls through
     * it.
     */
    private final WalletViewModelModule module;

    /**
     * Despite the field name, this provider yields a TextNormalizer, which goes in as the first
     * dependency.
     */
    private final Provider<TextNormalizer> securityHelper;

    private final Provider<SettingManager> settingManager;

    private final Provider<ErrorMessageHelper> errorMessageHelper;

    /**
     * Yields the UssdSender used as the fourth dependency.
     */
    private final Provider<UssdSender> callHelper;

    private final Provider<CardRepository> localCardRepository;

    private final Provider<BankRepository> localBankRepository;

    /**
     * Yields the PaymentRouter used as the seventh dependency.
     */
    private final Provider<PaymentRouter> paymentMethodDefiner;

    /**
     * Yields the WalletChargeBazaarChain used as the eighth and last dependency.
     */
    private final Provider<WalletChargeBazaarChain> bazaarManager;

    /**
     * Stores all nine references as given; no provider is called yet, so construction does not
     * touch any dependency.
     */
    public WalletViewModelFactoryProvider(WalletViewModelModule module, Provider<TextNormalizer> securityHelper,
                                          Provider<SettingManager> settingManager,
                                          Provider<ErrorMessageHelper> errorMessageHelper,
                                          Provider<UssdSender> callHelper, Provider<CardRepository> localCardRepository,
                                          Provider<BankRepository> localBankRepository, Provider<PaymentRouter> paymentMethodDefiner, Provider<WalletChargeBazaarChain> bazaarManager) {
        this.module = module;
        this.securityHelper = securityHelper;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.callHelper = callHelper;
        this.localCardRepository = localCardRepository;
        this.localBankRepository = localBankRepository;
        this.paymentMethodDefiner = paymentMethodDefiner;
        this.bazaarManager = bazaarManager;
    }

    /**
     * Forwards all nine arguments to the constructor in the same order.
     */
    public static WalletViewModelFactoryProvider create(WalletViewModelModule module, Provider<TextNormalizer> securityHelper,
                                                        Provider<SettingManager> settingManager,
                                                        Provider<ErrorMessageHelper> errorMessageHelper,
                                                        Provider<UssdSender> callHelper, Provider<CardRepository> localCardRepository,
                                                        Provider<BankRepository> localBankRepository, Provider<PaymentRouter> paymentMethodDefiner, Provider<WalletChargeBazaarChain> bazaarManager) {
        return new WalletViewModelFactoryProvider(module, securityHelper, settingManager, errorMessageHelper, callHelper, localCardRepository, localBankRepository, paymentMethodDefiner, bazaarManager);
    }

    /**
     * Lets callers that already hold the eight instances build the factory without providers, and
     * get() goes through here as well, so both routes share the null check.
     */
    public static WalletViewModelImpl.ViewModelFactory provideWalletViewModelFactory(
            WalletViewModelModule module,
            TextNormalizer securityHelper,
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            UssdSender callHelper,
            CardRepository localCardRepository,
            BankRepository localBankRepository,
            PaymentRouter paymentMethodDefiner,
            WalletChargeBazaarChain bazaarManager) {
        WalletViewModelImpl.ViewModelFactory factory = module.createWalletViewModelFactory(securityHelper, settingManager, errorMessageHelper, callHelper, localCardRepository, localBankRepository, paymentMethodDefiner, bazaarManager);
        // Throws NullPointerException when the module returns null; the module currently
        // constructs with new, so this does not happen.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public WalletViewModelImpl.ViewModelFactory get() {
        // All eight get() calls run left to right before the module is invoked, and each call
        // produces a new factory because the module allocates one every time.
        return provideWalletViewModelFactory(module, securityHelper.get(), settingManager.get(), errorMessageHelper.get(), callHelper.get(), localCardRepository.get(), localBankRepository.get(), paymentMethodDefiner.get(), bazaarManager.get());
    }
}
