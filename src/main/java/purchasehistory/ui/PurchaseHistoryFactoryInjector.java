/*
 * Field-injection helper that writes the given view-model factory straight into the fragment's
 * factory field, which getViewModelFactory later reads.
 */
package purchasehistory.ui;

import ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel.PurchaseHistoryViewModelImpl;

public final class PurchaseHistoryFactoryInjector {
    public static void injectViewModelFactory(PurchaseHistoryFragment purchaseHistoryFragment, PurchaseHistoryViewModelImpl.ViewModelFactory viewModelFactory) {
        purchaseHistoryFragment.factory = viewModelFactory;
    }
}
