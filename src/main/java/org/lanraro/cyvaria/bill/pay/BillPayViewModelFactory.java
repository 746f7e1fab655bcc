/*
 * Builds bill-payment view models for ViewModelProvider. It holds the eight dependencies the
 * implementation needs and passes them through unchanged. Whatever class is requested, create
 * always returns a new BillPayViewModelImpl built from these same instances.
 */
package org.lanraro.cyvaria.bill.pay;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.payment.chain.BillByPanChain;
import app.payment.chain.BillByWalletChain;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

public final class BillPayViewModelFactory implements ViewModelProvider.Factory {
    private final TextNormalizer securityHelper;
    private final BillByPanChain billPayByPanPaymentManager;
    private final BillByWalletChain billPayByWalletPaymentManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final SettingManager settingManager;
    private final UssdSender callHelper;
    private final CardRepository localCardService;
    private final BankRepository localBankService;

    /**
     * Each dependency is stored exactly as given, with no checks. Note that the two chain
     * parameters are named differently from the fields they fill.
     */
    public BillPayViewModelFactory(@org.jetbrains.annotations.NotNull() TextNormalizer securityHelper,
            @org.jetbrains.annotations.NotNull() BillByPanChain billPayBillByPanPaymentManager,
            @org.jetbrains.annotations.NotNull() BillByWalletChain billPayBillByWalletPaymentManager,
            @org.jetbrains.annotations.NotNull() ErrorMessageHelper errorMessageHelper,
            @org.jetbrains.annotations.NotNull() SettingManager settingManager,
            @org.jetbrains.annotations.NotNull() UssdSender callHelper,
            @org.jetbrains.annotations.NotNull() CardRepository localCardService,
            @org.jetbrains.annotations.NotNull() BankRepository localBankService) {
        this.securityHelper = securityHelper;
        this.billPayByPanPaymentManager = billPayBillByPanPaymentManager;
        this.billPayByWalletPaymentManager = billPayBillByWalletPaymentManager;
        this.errorMessageHelper = errorMessageHelper;
        this.settingManager = settingManager;
        this.callHelper = callHelper;
        this.localCardService = localCardService;
        this.localBankService = localBankService;
    }


    /**
     * modelClass is not consulted, and the result is cast to T without a check. A caller must
     * therefore request a type that BillPayViewModelImpl can be assigned to.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public <T extends ViewModel>T create(@org.jetbrains.annotations.NotNull()
    java.lang.Class<T> modelClass) {
        // The argument order must match the BillPayViewModelImpl constructor: normalizer, pan
        // chain, wallet chain, error helper, settings, USSD sender, card repository, bank
        // repository.
        return (T) new BillPayViewModelImpl(securityHelper, billPayByPanPaymentManager, billPayByWalletPaymentManager,
                errorMessageHelper, settingManager, callHelper, localCardService, localBankService);
    }
}
