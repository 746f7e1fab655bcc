package com.pririnex.util.payment.paymentmethodhelper;

import android.nfc.FormatException;

import com.pririnex.util.payment.OrderBase;
import com.pririnex.util.payment.OrderType;

import org.lanraro.sdk.product.ManufacturerEnum;

/**
 * Pays an order of a given type with a card and reports progress through the callback. pay chooses
 * the payment method itself. payWithUssd goes straight to USSD. pay declares android.nfc's
 * FormatException.
 */
public interface PaymentMethodHelper {
    void pay(OrderBase order, String cardNumber, OrderType orderType, ManufacturerEnum productManufacturer,
             String title, PaymentMethodHelperCallback callback) throws FormatException;

    void payWithUssd(OrderBase order, String cardNumber,OrderType orderType, ManufacturerEnum productManufacturer, String purchaseHistoryTitle, PaymentMethodHelperCallback callback);
}
