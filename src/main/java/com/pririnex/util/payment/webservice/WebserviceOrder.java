/*
 * Order paid through the web service: the OrderBase fields plus the card number, the second PIN,
 * and the customer's token and mobile number, which WebservicePaymentManagerImpl puts into the
 * request identity.
 */
package com.pririnex.util.payment.webservice;

import com.pririnex.util.payment.OrderBase;

public class WebserviceOrder extends OrderBase {

    private String cardNumber;
    private String cardPin2;
    private String customerToken;
    /**
     * Kept apart from the inherited mobile number: this one goes with the token into the
     * CustomerIdentity, while the inherited one goes into the order itself.
     */
    private String customerMobileNumber;

    public WebserviceOrder(String mobileNumber, int productId, int price, String storeCode, int appVersionCode, String cardNumber, String cardPin2, String customerToken, String customerMobileNumber) {
        super(mobileNumber, productId, price, storeCode, appVersionCode);
        this.cardNumber = cardNumber;
        this.cardPin2 = cardPin2;
        this.customerToken = customerToken;
        this.customerMobileNumber = customerMobileNumber;
    }

    /**
     * Takes the five base values from an existing order through its getters.
     */
    public WebserviceOrder(OrderBase orderBase, String cardNumber, String cardPin2,String customerToken, String customerMobileNumber) {
        super(orderBase.getMobileNumber(), orderBase.getProductId(), orderBase.getPrice(), orderBase.getStoreCode(), orderBase.getAppVersionCode());

        this.cardNumber = cardNumber;
        this.cardPin2 = cardPin2;
        this.customerToken = customerToken;
        this.customerMobileNumber = customerMobileNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardPin2() {
        return cardPin2;
    }

    public String getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public String getCustomerToken() {
        return customerToken;
    }
}
