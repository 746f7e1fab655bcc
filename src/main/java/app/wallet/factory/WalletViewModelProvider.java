/*
 * Supplies WalletViewModelImpl instances through the javax.inject Provider interface. The class
 * stores the module and eight dependency providers matching those of the wallet factory provider.
 * get() resolves all eight and passes them to the static provideWalletViewModel, which asks the
 * module for a new view model and runs Dagger's null check before returning it. Because both
 * wallet providers use the same dependency set and order, a view model from here and one from the
 * factory receive the same kinds of dependency.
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

public final class WalletViewModelProvider implements Provider<WalletViewModelImpl> {
    /**
     * Not null-checked here; a null module fails only when provideWalletViewModel dereferences it.
     */
    private final WalletViewModelModule module;

    /**
     * Yields a TextNormalizer despite the field name; it becomes the first constructor argument.
     */
    private final Provider<TextNormalizer> securityHelper;

    private final Provider<SettingManager> settingManager;

    private final Provider<ErrorMessageHelper> errorMessageHelper;

    /**
     * Yields the UssdSender passed fourth.
     */
    private final Provider<UssdSender> callHelper;

    private final Provider<CardRepository> localCardRepository;

    private final Provider<BankRepository> localBankRepository;

    /**
     * Yields the PaymentRouter passed seventh.
     */
    private final Provider<PaymentRouter> paymentMethodDefiner;

    /**
     * Yields the WalletChargeBazaarChain passed last.
     */
    private final Provider<WalletChargeBazaarChain> bazaarManager;

    /**
     * Only stores references; no dependency is resolved until get() runs.
     */
    public WalletViewModelProvider(WalletViewModelModule module,
                                   Provider<TextNormalizer> securityHelper,
                                   Provider<SettingManager> settingManager,
                                   Provider<ErrorMessageHelper> errorMessageHelper,
                                   Provider<UssdSender> callHelper,
                                   Provider<CardRepository> localCardRepository,
                                   Provider<BankRepository> localBankRepository,
                                   Provider<PaymentRouter> paymentMethodDefiner, Provider<WalletChargeBazaarChain> bazaarManager) {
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
     * Forwards the nine arguments to the constructor unchanged.
     */
    public static WalletViewModelProvider create(WalletViewModelModule module, Provider<TextNormalizer> securityHelper,
                                                 Provider<SettingManager> settingManager,
                                                 Provider<ErrorMessageHelper> errorMessageHelper,
                                                 Provider<UssdSender> callHelper, Provider<CardRepository> localCardRepository, Provider<BankRepository> localBankRepository, Provider<PaymentRouter> paymentMethodDefiner, Provider<WalletChargeBazaarChain> bazaarManager) {
        return new WalletViewModelProvider(module, securityHelper, settingManager, errorMessageHelper, callHelper, localCardRepository, localBankRepository, paymentMethodDefiner, bazaarManager);
    }

    /**
     * Static so callers that already hold resolved dependencies can build a view model, and get()
     * shares this path, so the null check applies either way.
     */
    public static WalletViewModelImpl provideWalletViewModel(
            WalletViewModelModule module,
            TextNormalizer securityHelper,
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            UssdSender callHelper,
            CardRepository localCardRepository,
            BankRepository localBankRepository,
            PaymentRouter paymentMethodDefiner,
            WalletChargeBazaarChain bazaarManager) {
        WalletViewModelImpl viewModel = module.createWalletViewModel(securityHelper, settingManager, errorMessageHelper, callHelper, localCardRepository,
                localBankRepository, paymentMethodDefiner, bazaarManager);
        // Throws NullPointerException if the module returns null, which its constructor-based body
        // never does.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public WalletViewModelImpl get() {
        // The eight provider calls run left to right on every invocation, and each invocation
        // builds a separate view model, so nothing is reused between calls.
        return provideWalletViewModel(module, securityHelper.get(), settingManager.get(), errorMessageHelper.get(), callHelper.get(), localCardRepository.get(), localBankRepository.get(), paymentMethodDefiner.get(), bazaarManager.get());
    }
}
