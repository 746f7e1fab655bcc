package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel.PurchaseHistoryViewModelImpl;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;
import q.c0.d.l_2;

/**
 * Provides only the purchase history ViewModelFactory; unlike the login and profile modules, there
 * is no method returning the view model itself.
 */
public final class PurchaseHistoryModule {
    /**
     * The localRetryPurchase parameter is typed RetryPurchaseService and localPresentationService
     * is typed NodeService.
     */
    public final PurchaseHistoryViewModelImpl.ViewModelFactory providePurchaseHistoryViewModelBuilder(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, RetryPurchaseService localRetryPurchase, NodeService localPresentationService) {
        l_2.e(settingManager, "settingManager");
        l_2.e(errorMessageHelper, "errorMessageHelper");
        l_2.e(localRetryPurchase, "localRetryPurchase");
        l_2.e(localPresentationService, "localPresentationService");
        return new PurchaseHistoryViewModelImpl.ViewModelFactory(settingManager, errorMessageHelper, localRetryPurchase, localPresentationService);
    }
}
