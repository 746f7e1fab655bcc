package org.lanraro.sdk.payment;

/**
 * Entity of table PURCHASE_HISTORY: one past purchase; product id and price are kept as strings.
 */
public class PurchaseHistory {

    private Long id;

    private int manufacturer;

    private String title;

    private String mobileNumber;

    private String productId;

    private String price;

    private java.util.Date createDate;

    private int orderTypeNumValue;

    public PurchaseHistory() {
    }

    public PurchaseHistory(Long id, int manufacturer, String title, String mobileNumber, String productId, String price, java.util.Date createDate, int orderTypeNumValue) {
        this.id = id;
        this.manufacturer = manufacturer;
        this.title = title;
        this.mobileNumber = mobileNumber;
        this.productId = productId;
        this.price = price;
        this.createDate = createDate;
        this.orderTypeNumValue = orderTypeNumValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(int manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public java.util.Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(java.util.Date createDate) {
        this.createDate = createDate;
    }

    public int getOrderTypeNumValue() {
        return orderTypeNumValue;
    }

    public void setOrderTypeNumValue(int orderTypeNumValue) {
        this.orderTypeNumValue = orderTypeNumValue;
    }
}
