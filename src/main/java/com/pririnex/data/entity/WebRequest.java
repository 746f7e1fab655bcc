/*
 * Abstract serializable base that holds the four values shared by web requests and joins them into
 * one key=value string for subclasses.
 */
package com.pririnex.data.entity;

import java.io.Serializable;

public abstract class WebRequest implements Serializable {
    protected String phoneNumber;
    protected String merchantId;
    protected String customerMobile;
    protected String customerToken;

    public WebRequest(String phoneNumber, String merchantId, String customerMobile, String customerToken) {
        this.phoneNumber = phoneNumber;
        this.merchantId = merchantId;
        this.customerMobile = customerMobile;
        this.customerToken = customerToken;
    }

    /**
     * Joins the values with & in a fixed order and without encoding. A null field appears as the
     * text null. phoneNumber goes out under the name mobileNumber, so phone 0912 and merchant 7
     * give mobileNumber=0912&merchantId=7&….
     */
    protected String ConcatParameters() {
        return "mobileNumber=" + phoneNumber +
                "&merchantId=" + merchantId +
                "&customerMobile=" + customerMobile +
                "&customerToken=" + customerToken;
    }
}
