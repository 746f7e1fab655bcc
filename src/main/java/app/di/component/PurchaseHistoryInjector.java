package app.di.component;

import purchasehistory.ui.PurchaseHistoryFragment;

/**
 * Fills in the given purchase history fragment; returns nothing.
 */
public interface PurchaseHistoryInjector {

    void inject(PurchaseHistoryFragment fragment);
}
