/*
 * Holds one product as read from JSON by Gson, whose SerializedName annotations map remote keys
 * such as ProductId, GroupTitle and VatAmount onto fields with different names. It carries two
 * ids: _id, which has no annotation, and id, filled from ProductId, which getId and setId expose;
 * _id is reached only through get_id and set_id. nodeId ties a product to a node, and
 * ProductDalImpl uses it to select and replace the products of one node. Every field has a boxed
 * type, so any value missing from the JSON stays null.
 */
package org.lanraro.sdk.internet;

import com.google.gson.annotations.SerializedName;

public class Product {

    /**
     * Without SerializedName, Gson matches this field by its own name, _id.
     */
    private Long _id;

    @SerializedName("ProductId")
    private Long id;

    @SerializedName("DisplayOrder")
    private Integer displayOrder;

    @SerializedName("Title")
    private String title;

    /**
     * The JSON key GroupTitle is stored here as groupName, and getGroupName returns it.
     */
    @SerializedName("GroupTitle")
    private String groupName;

    /**
     * The JSON key is IsEnable, without a trailing d.
     */
    @SerializedName("IsEnable")
    private Boolean isEnabled;

    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("RawPrice")
    private Long rawPrice;

    /**
     * VatAmount is kept as an Integer, while both prices are Long.
     */
    @SerializedName("VatAmount")
    private Integer vat;

    @SerializedName("DurationTitle")
    private String durationText;

    @SerializedName("SimTypeTitle")
    private String simTypeText;

    @SerializedName("RealPrice")
    private Long realPrice;

    @SerializedName("TrafficTitle")
    private String trafficTitle;

    /**
     * Products of one node share this value; ProductDalImpl.updateProducts unboxes it from the
     * first product, so it must not be null there.
     */
    @SerializedName("NodeId")
    private Long nodeId;

    @SerializedName("ManufacturerId")
    private Integer manufacturerId;

    @SerializedName("GroupDisplayOrder")
    private Integer groupDisplayOrder;

    /**
     * A no-argument constructor lets Gson create the object before it fills the fields.
     */
    public Product() {
    }

    /**
     * Arguments follow field declaration order, with _id first and the product id second; swapping
     * these two Long arguments still compiles but mixes up the ids.
     */
    public Product(Long _id, Long id, Integer displayOrder, String title,
                   String groupName, Boolean isEnabled, Boolean isVisible,
                   Long rawPrice, Integer vat, String durationText, String simTypeText,
                   Long realPrice, String trafficTitle, Long nodeId, Integer manufacturerId,
                   Integer groupDisplayOrder) {
        this._id = _id;
        this.id = id;
        this.displayOrder = displayOrder;
        this.title = title;
        this.groupName = groupName;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.rawPrice = rawPrice;
        this.vat = vat;
        this.durationText = durationText;
        this.simTypeText = simTypeText;
        this.realPrice = realPrice;
        this.trafficTitle = trafficTitle;
        this.nodeId = nodeId;
        this.manufacturerId = manufacturerId;
        this.groupDisplayOrder = groupDisplayOrder;
    }

    /**
     * Returns the ProductId value, not _id.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean visible) {
        isVisible = visible;
    }

    public Long getRawPrice() {
        return rawPrice;
    }

    public void setRawPrice(Long rawPrice) {
        this.rawPrice = rawPrice;
    }

    public Integer getVat() {
        return vat;
    }

    public void setVat(Integer vat) {
        this.vat = vat;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public String getSimTypeText() {
        return simTypeText;
    }

    public void setSimTypeText(String simTypeText) {
        this.simTypeText = simTypeText;
    }

    public Long getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(Long realPrice) {
        this.realPrice = realPrice;
    }

    public String getTrafficTitle() {
        return trafficTitle;
    }

    public void setTrafficTitle(String trafficTitle) {
        this.trafficTitle = trafficTitle;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }

    public Integer getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(Integer manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public Integer getGroupDisplayOrder() {
        return groupDisplayOrder;
    }

    public void setGroupDisplayOrder(Integer groupDisplayOrder) {
        this.groupDisplayOrder = groupDisplayOrder;
    }

    /**
     * Gives access to the unannotated _id field, which getId does not return.
     */
    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}
