/*
 * View contract that adds filling the screen from a product.
 */
package com.pririnex.ui.payment.bolton;

import com.pririnex.ui.payment.PaymentView;

import org.lanraro.sdk.internet.Product;

public interface BoltonView extends PaymentView {
    void initializeViews(Product product);
}
