/*
 * Validates order input for top-up, voucher and bolton payments, and reports the result through a
 * callback rather than a return value.
 */
package com.pririnex.util.payment.validator.ordervalidator;

import com.pririnex.util.payment.OrderBase;
import com.pririnex.util.payment.validator.BoltonOrderValidationCallback;
import com.pririnex.util.payment.validator.TopupOrderValidationCallback;
import com.pririnex.util.payment.validator.VoucherOrderValidationCallback;

import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.TopupPriceHelperInterface;

public interface OrderValidator {
    /**
     * The manufacturer and price helper decide which operator's price rule and number check the
     * top-up is held to.
     */
    void validateTopupInputData(OrderBase orderBase, ManufacturerEnum manufacturer, TopupPriceHelperInterface topupPriceHelper, TopupOrderValidationCallback callback);

    void validateVoucherInputData(OrderBase orderBase, VoucherOrderValidationCallback callback);

    void validateBoltonInputData(OrderBase orderBase, Product product, BoltonOrderValidationCallback callback);
}
