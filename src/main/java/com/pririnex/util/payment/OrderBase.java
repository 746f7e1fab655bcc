/*
 * Serializable holder for one order: the number to charge, product id, price, store code and app
 * version code. There are only getters, so the full constructor fixes every field once.
 */
package com.pririnex.util.payment;

import java.io.Serializable;

public class OrderBase implements Serializable {
    private String mobileNumber;
    private long productId;
    private long price;
    private String storeCode;
    private int appVersionCode;

    /**
     * Leaves the strings null and the numbers zero, and nothing in this class can set them later.
     */
    public OrderBase(){

    }

    public OrderBase(String mobileNumber, long productId, long price, String storeCode, int appVersionCode) {
        this.mobileNumber = mobileNumber;
        this.productId = productId;
        this.price = price;
        this.storeCode = storeCode;
        this.appVersionCode = appVersionCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public long getProductId() {
        return productId;
    }

    public long getPrice() {
        return price;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }
}
