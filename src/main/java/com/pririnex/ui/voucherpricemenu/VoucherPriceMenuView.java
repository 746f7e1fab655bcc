/*
 * Screen the voucher presenter drives: a product list plus four manufacturer-specific header
 * styles.
 */
package com.pririnex.ui.voucherpricemenu;

import java.util.List;

import org.lanraro.sdk.product.Product;

public interface VoucherPriceMenuView
{
    void showProducts(List<Product> voucherList);

    void showIrancellView();

    void showMciView();

    void showRightelView();

    void showTaliyaView();
}
