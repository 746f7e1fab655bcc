/*
 * Order data handed to the online payment screen: the common order fields from OrderBase plus the
 * customer's mobile number and token. It is Serializable so it can travel as an Intent extra under
 * ONLINE_ORDER_OBJECT_KEY. The numeric order type travels separately under
 * ORDER_TYPE_NUM_VALUE_KEY.
 */
package com.pririnex.ui.onlinepayment.entity;

import com.pririnex.util.payment.OrderBase;

import java.io.Serializable;

public class OnlineOrder extends OrderBase implements Serializable{

    public static final String ONLINE_ORDER_OBJECT_KEY = "onlineOrderObjectKey";
    public static final String ORDER_TYPE_NUM_VALUE_KEY = "orderTypeNumValueKey";

    private String customerMobileNumber;
    private String customerToken;

    public OnlineOrder() {
    }

    public OnlineOrder(String mobileNumber, long productId, long price, String storeCode, int orderType,
                       String customerMobileNumber, String customerToken) {
        super(mobileNumber, productId, price, storeCode, orderType);
        this.customerMobileNumber = customerMobileNumber;
        this.customerToken = customerToken;
    }

    public String getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public String getCustomerToken() {
        return customerToken;
    }
}
