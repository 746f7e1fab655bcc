/*
 * Builds the purchase-history screen's view-model factory from a settings manager, an
 * error-message helper, a retry-purchase service and a node service. Any null argument is rejected
 * before construction.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel.PurchaseHistoryViewModelImpl;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryModule {
    /**
     * The node service arrives under the name localPresentationService and is passed to the
     * factory last. The module has no state, so each call returns a new factory.
     */
    public final PurchaseHistoryViewModelImpl.ViewModelFactory providePurchaseHistoryViewModelBuilder(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, RetryPurchaseService localRetryPurchase, NodeService localPresentationService) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(localRetryPurchase, "localRetryPurchase");
        Intrinsics.checkNotNullParameter(localPresentationService, "localPresentationService");
        return new PurchaseHistoryViewModelImpl.ViewModelFactory(settingManager, errorMessageHelper, localRetryPurchase, localPresentationService);
    }
}
