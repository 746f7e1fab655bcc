/*
 * Order paid over USSD: the OrderBase fields plus a card number, which UssdPaymentManagerImpl
 * sends as the PAN.
 */
package com.pririnex.util.payment.ussd;

import com.pririnex.util.payment.OrderBase;

public class UssdOrder extends OrderBase {
    private String cardNumber;

    public UssdOrder(String mobileNumber, int productId, int price, String storeCode, int appVersionCode, String cardNumber) {
        super(mobileNumber, productId, price, storeCode, appVersionCode);
        this.cardNumber = cardNumber;
    }

    /**
     * Builds from an existing order by passing its five base values to the super constructor.
     */
    public UssdOrder(OrderBase orderBase, String cardNumber) {
        super(orderBase.getMobileNumber(), orderBase.getProductId(), orderBase.getPrice(), orderBase.getStoreCode(), orderBase.getAppVersionCode());

        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
