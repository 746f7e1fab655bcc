/*
 * Holds the two construction methods for the bill view-model factories, each passing its arguments
 * unchanged to a constructor. BillMainFactory and BillPayFactory call these methods after
 * resolving their providers. The class has no fields, so one instance can serve every call.
 */
package app.bill.di2;

import app.analytics.EventTracker;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.payment.chain.BillByPanChain;
import app.payment.chain.BillByWalletChain;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import org.lanraro.cyvaria.bill.main.BillMainViewModelFactory;
import org.lanraro.cyvaria.bill.pay.BillPayViewModelFactory;

public final class BillModule {

    public final BillMainViewModelFactory provideBillMain(
        SettingManager settingManager,
        ErrorMessageHelper errorMessageHelper,
        EventTracker metrixEventHelper
    ) {
        return new BillMainViewModelFactory(settingManager, errorMessageHelper, metrixEventHelper);
    }

    /**
     * Arguments go to the BillPayViewModelFactory constructor positionally in exactly this order,
     * and BillPayFactory.provideBillPay calls this method with the same order, so keep all three
     * in step when changing the parameter list.
     */
    public final BillPayViewModelFactory provideBillPay(
        TextNormalizer securityHelper,
        BillByPanChain billPayBillByPanPaymentManager,
        BillByWalletChain billPayBillByWalletPaymentManager,
        ErrorMessageHelper errorMessageHelper,
        SettingManager settingManager,
        UssdSender callHelper,
        CardRepository localCardService,
        BankRepository localBankService
    ) {
        return new BillPayViewModelFactory(
            securityHelper,
            billPayBillByPanPaymentManager,
            billPayBillByWalletPaymentManager,
            errorMessageHelper,
            settingManager,
            callHelper,
            localCardService,
            localBankService
        );
    }
}
