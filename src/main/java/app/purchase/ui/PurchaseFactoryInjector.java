/*
 * Assigns the injected product view-model factory to a PurchaseFragment's public factory field, so
 * the injection component can set it.
 */
package app.purchase.ui;

import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelProductImpl;

public final class PurchaseFactoryInjector {
    public static void injectFactory(PurchaseFragment instance, PurchaseViewModelProductImpl.Factory factory) {
        instance.factory = factory;
    }
}
