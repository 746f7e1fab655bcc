/*
 * Product record used in three ways: Gson fills it from service or seed JSON by field name, the
 * greenDAO product DAO stores and loads it, and callers read it through getters. The id field is
 * the storage row key, separate from ProductId, which is the key that lookups use. getPrice
 * derives the displayed price from two stored amounts.
 */
package org.lanraro.sdk.product.bolton;

public class BoltonProduct {
    /**
     * Storage row key, used only for ordering in BoltonProductDalGreenDao.get; lookups match on
     * ProductId instead.
     */
    private Long id;

    private String DurationTitle;

    /**
     * Primitive int, so a JSON object without DisplayOrder leaves 0 here rather than null.
     */
    private int DisplayOrder;

    /**
     * Lookup key for BoltonManager.getProduct; nothing enforces uniqueness, so several rows may
     * share it.
     */
    private Integer ProductId;

    private Integer RawPrice;

    private String Call;

    private String Internet;

    private String Title;

    private String Sms;

    private Integer VatAmount;

    private Integer LevelAId;

    private String LevelATitle;

    private Integer LevelBId;

    private String LevelBTitle;


    /**
     * Boxed Boolean, so it stays null when the JSON omits it; any code that unboxes it must allow
     * for that.
     */
    private Boolean IsActive;

    /**
     * Sets every field at once, row key first; the no-arg constructor below is the one Gson uses
     * to create an instance before filling its fields.
     */
    public BoltonProduct(Long id, String DurationTitle, int DisplayOrder, Integer ProductId, Integer RawPrice, String Call, String Internet, String Title, String Sms, Integer VatAmount, Integer LevelAId, String LevelATitle, Integer LevelBId, String LevelBTitle, Boolean IsActive) {
        this.id = id;
        this.DurationTitle = DurationTitle;
        this.DisplayOrder = DisplayOrder;
        this.ProductId = ProductId;
        this.RawPrice = RawPrice;
        this.Call = Call;
        this.Internet = Internet;
        this.Title = Title;
        this.Sms = Sms;
        this.VatAmount = VatAmount;
        this.LevelAId = LevelAId;
        this.LevelATitle = LevelATitle;
        this.LevelBId = LevelBId;
        this.LevelBTitle = LevelBTitle;
        this.IsActive = IsActive;
    }

    public BoltonProduct() {
    }

    public String getDurationTitle() {
        return DurationTitle;
    }

    public Boolean getIsActive() {
        return IsActive;
    }

    public Integer getProductId() {
        return ProductId;
    }

    public Integer getRawPrice() {
        return RawPrice;
    }

    public String getCall() {
        return Call;
    }

    public String getInternet() {
        return Internet;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Adds the VAT to the net price: a RawPrice of 10000 with a VatAmount of 900 gives 10900. Both
     * values must be non-null, because unboxing a null Integer throws NullPointerException.
     */
    public Integer getPrice() {
        return RawPrice + VatAmount;
    }

    public Integer getVatAmount() {
        return VatAmount;
    }

    public Integer getLevelAId() {
        return LevelAId;
    }

    public Integer getLevelBId() {
        return LevelBId;
    }

    public String getLevelATitle() {
        return LevelATitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDurationTitle(String durationTitle) {
        DurationTitle = durationTitle;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setProductId(Integer productId) {
        ProductId = productId;
    }

    public void setRawPrice(Integer rawPrice) {
        RawPrice = rawPrice;
    }

    public void setCall(String call) {
        Call = call;
    }

    public void setInternet(String internet) {
        Internet = internet;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSms() {
        return Sms;
    }

    public void setSms(String sms) {
        Sms = sms;
    }

    public void setVatAmount(Integer vatAmount) {
        VatAmount = vatAmount;
    }

    public void setLevelAId(Integer levelAId) {
        LevelAId = levelAId;
    }

    public void setLevelATitle(String levelATitle) {
        LevelATitle = levelATitle;
    }

    public void setLevelBId(Integer levelBId) {
        LevelBId = levelBId;
    }

    public String getLevelBTitle() {
        return LevelBTitle;
    }

    public void setLevelBTitle(String levelBTitle) {
        LevelBTitle = levelBTitle;
    }

    public void setIsActive(Boolean isActive) {
        IsActive = isActive;
    }
}
