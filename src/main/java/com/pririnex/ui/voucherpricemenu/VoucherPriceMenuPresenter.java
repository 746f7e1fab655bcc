/*
 * Starts the voucher price menu for one chosen manufacturer.
 */
package com.pririnex.ui.voucherpricemenu;

import org.lanraro.sdk.product.ManufacturerEnum;

public interface VoucherPriceMenuPresenter
{
    void onInit(ManufacturerEnum manufacturer);
}
