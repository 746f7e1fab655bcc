package app.di.component;

import purchasehistory.ui.PurchaseHistoryFragment;

/**
 * Fills in the given purchase history fragment; returns nothing.
 */
public interface DetailInjector {

    void injectDetail(PurchaseHistoryFragment fragment);
}
