/*
 * Callback the list presenter uses to hand over matching products.
 */
package com.pririnex.ui.boltonleveltwo.boltonlist;

import java.util.List;

import org.lanraro.sdk.product.bolton.BoltonProduct;

public interface BoltonListView {
    void showBoltonList(List<BoltonProduct> list);
}
