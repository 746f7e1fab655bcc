/*
 * Serializable value for one category: id, title, display order and active flag. Gson fills its
 * fields by their declared names when parsing BoltonData, and BoltonManager builds it from stored
 * category rows.
 */
package org.lanraro.sdk.product.bolton;

import java.io.Serializable;

public class BoltonCategory implements Serializable {

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public Integer getDisplayOrder() {
        return DisplayOrder;
    }

    public Boolean getIsActive() {
        return IsActive;
    }

    int Id;
    String Title;
    Integer DisplayOrder;
    Boolean IsActive;

    public void setId(int id) {
        Id = id;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setDisplayOrder(Integer displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setActive(Boolean active) {
        IsActive = active;
    }
}
