/*
 * Declares the three fragment injection entry points that FeatureComponentImpl implements by
 * filling each fragment's fields in place.
 */
package app.di.feature;

import app.purchase.ui.PurchaseFragment;
import ir.cyvaria.libcharge.feature.nodes.NodesFragment;
import ir.cyvaria.libcharge.feature.products.ProductListCategorizedFragment;

public interface FeatureInjector {
    void injectProducts(ProductListCategorizedFragment feature);

    void injectPurchase(PurchaseFragment feature);

    void injectNodes(NodesFragment feature);
}
