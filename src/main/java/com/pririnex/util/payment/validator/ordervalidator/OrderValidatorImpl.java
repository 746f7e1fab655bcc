/*
 * Checks an order's mobile number, operator and price before payment, and reports exactly one
 * outcome per call to the given callback. Each validate method is an if-else chain run in a fixed
 * order, and the first failing check picks the callback, so later checks can rely on earlier ones
 * having passed. Number checks use the injected MobileNumberHelper, and top-up prices use the
 * caller's price helper.
 */
package com.pririnex.util.payment.validator.ordervalidator;

import com.pririnex.util.payment.OrderBase;
import com.pririnex.util.payment.validator.BoltonOrderValidationCallback;
import com.pririnex.util.payment.validator.TopupOrderValidationCallback;
import com.pririnex.util.payment.validator.VoucherOrderValidationCallback;

import java.util.Arrays;

import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.TopupPriceHelperInterface;
import org.lanraro.sdk.util.phone.MobileNumberHelper;
import org.lanraro.sdk.util.phone.MobileNumberHelperImpl;

public class OrderValidatorImpl implements OrderValidator {

    private MobileNumberHelper mobileNumberHelper;

    public OrderValidatorImpl(MobileNumberHelper mobileNumberHelper) {
        this.mobileNumberHelper = mobileNumberHelper;
    }

    /**
     * Wimax skips the final check because its number was already matched against Wimax. For other
     * operators, a failed operator match asks for transport confirmation instead of reporting an
     * error.
     */
    @Override
    public void validateTopupInputData(OrderBase orderBase, ManufacturerEnum manufacturer, TopupPriceHelperInterface topupPriceHelper, TopupOrderValidationCallback callback) {
        if (!isMobileNumberFormatValid(orderBase))
            callback.onMobileNumberError();
        else if (!isValidManufacturer(orderBase))
            callback.onMobileNumberManufacturerError();
        else if (manufacturer == ManufacturerEnum.WIMAX && !isWimaxNumber(orderBase)) {
            callback.onWimaxNumberError();
        } else if (!isValidPrice(orderBase, manufacturer, topupPriceHelper))
            callback.onPriceError(manufacturer);
        else if (manufacturer != ManufacturerEnum.WIMAX && !mobileNumberHelper.isValidMobileNumber(orderBase.getMobileNumber(), manufacturer))
            callback.onTransportConfirmationIsRequired();
        else
            callback.onDataConfirmed();
    }

    /**
     * An LTE bolton (node id 6) needs a Wimax number. Any other product is matched against the
     * manufacturer the helper derives from the product, and a mismatch asks for transport
     * confirmation with that product.
     */
    @Override
    public void validateBoltonInputData(OrderBase orderBase, Product product, BoltonOrderValidationCallback callback) {
        if (!isMobileNumberFormatValid(orderBase))
            callback.onMobileNumberError();
        else if (!isValidManufacturer(orderBase))
            callback.onMobileNumberManufacturerError();
        else if (isLTEBoltonProduct(product) && !isWimaxNumber(orderBase))
            callback.onLTEMobileNumberError();
        else if (!isLTEBoltonProduct(product) && !mobileNumberHelper.isValidMobileNumber(orderBase.getMobileNumber(), mobileNumberHelper.getManufacturerFromProduct(product)))
            callback.onBoltonTransportConfirmationIsRequired(product);
        else
            callback.onBoltonDataConfirmed();
    }

    /**
     * Vouchers accept any well-formed number whose operator is valid or whose prefix is in the
     * voucher list, and no price check is made.
     */
    @Override
    public void validateVoucherInputData(OrderBase orderBase, VoucherOrderValidationCallback callback) {
        if (!isMobileNumberFormatValid(orderBase))
            callback.onMobileNumberError();
        else if (!isValidForVoucher(orderBase))
            callback.onMobileNumberManufacturerError();
        else
            callback.onDataConfirmed();
    }

    /**
     * Length is tested first, so "&&" short-circuiting keeps short numbers away from substring.
     * For example, "09121234567" passes, while "9121234567" fails on length.
     */
    private boolean isMobileNumberFormatValid(OrderBase orderBase) {
        return (orderBase.getMobileNumber().length() == 11 && orderBase.getMobileNumber().substring(0, 2).equals("09"));
    }

    /**
     * This is only called after the format check, so an 11-character number keeps substring(1, 4)
     * in range. For "09121234567", the prefix is "912".
     */
    private boolean isValidForVoucher(OrderBase orderBase) {
        String prefix = orderBase.getMobileNumber().substring(1, 4);
        return isValidManufacturer(orderBase) || Arrays.asList(MobileNumberHelperImpl.VOUCHER_PREFIXES).contains(prefix);
    }

    private boolean isValidManufacturer(OrderBase orderBase) {
        return mobileNumberHelper.isValidMobileNumber(orderBase.getMobileNumber());
    }

    private boolean isWimaxNumber(OrderBase orderBase) {
        return mobileNumberHelper.isValidMobileNumber(orderBase.getMobileNumber(), ManufacturerEnum.WIMAX);
    }

    /**
     * Dispatches to the helper's per-operator price rule. Any manufacturer outside these five
     * returns false, and a null manufacturer throws NullPointerException at the switch.
     */
    private boolean isValidPrice(OrderBase orderBase, ManufacturerEnum manufacturer, TopupPriceHelperInterface topupPriceHelper) {
        switch (manufacturer) {
            case IRANCELL:
                return topupPriceHelper.isValidIrancellTopupPrice(orderBase.getPrice());

            case MCI:
                return topupPriceHelper.isValidMciTopupPrice(orderBase.getPrice());

            case RIGHTEL:
                return topupPriceHelper.isValidRightelTopupPrice(orderBase.getPrice());

            case WIMAX:
                return topupPriceHelper.isValidWimaxTopupPrice(orderBase.getPrice());

            case SHATEL:
                return topupPriceHelper.isValidShatelTopupPrice(orderBase.getPrice());
        }
        return false;
    }

    private boolean isLTEBoltonProduct(Product product) {
        return product.getNodeId() == 6l;
    }

}
