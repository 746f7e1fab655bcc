/*
 * Holds the product id and mobile number of a purchase order. Each constructor sets any subset of
 * the two, leaving ProductId at 0 and MobileNumber null when not given.
 */
package org.lanraro.sdk.payment;

public class Order {

    private long ProductId;
    private String MobileNumber;

    public Order() {

    }

    public Order(String mobile) {
        MobileNumber = mobile;
    }

    public Order(long productId) {
        ProductId = productId;
    }

    public Order(long productId, String mobile) {
        ProductId = productId;
        MobileNumber = mobile;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
}
