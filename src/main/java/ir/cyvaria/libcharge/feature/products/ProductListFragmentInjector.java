/*
 * Static setters that write the fragment's injectable viewModelFactory and valueFormatter fields
 * directly and without null checks, so code outside the fragment can assign them.
 */
package ir.cyvaria.libcharge.feature.products;

import app.charge.core.AmountFormatter;

public final class ProductListFragmentInjector {
    public static void setViewModelFactory(ProductListCategorizedFragment fragment, ProductListCategorizedViewModelImpl.Factory factory) {
        fragment.viewModelFactory = factory;
    }

    public static void setValueFormatter(ProductListCategorizedFragment fragment, AmountFormatter amountFormatter) {
        fragment.valueFormatter = amountFormatter;
    }
}
