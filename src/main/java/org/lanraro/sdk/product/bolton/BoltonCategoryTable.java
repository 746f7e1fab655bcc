package org.lanraro.sdk.product.bolton;

/**
 * Entity of table BOLTON_CATEGORY_TABLE: a stored bolton category; categoryType 1 is level A, 2 is level B.
 */
public class BoltonCategoryTable {

    private Long id;

    private int categoryId;

    private String title;

    private Integer displayOrder;

    private Boolean isActive;

    private int categoryType;

    public BoltonCategoryTable() {
    }

    public BoltonCategoryTable(Long id, int categoryId, String title, Integer displayOrder, Boolean isActive, int categoryType) {
        this.id = id;
        this.categoryId = categoryId;
        this.title = title;
        this.displayOrder = displayOrder;
        this.isActive = isActive;
        this.categoryType = categoryType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }
}
