/*
 * Contract for caching bolton data: bulk insert and full read-back, per-id lookups that return
 * null when nothing matches, table clears, and seeding from JSON while no product is stored.
 */
package org.lanraro.sdk.product.bolton;

import java.util.List;

public interface BoltonManagerInterface {
    void insertBoltonData(BoltonData boltonData);

    BoltonData getBoltonDataFromDB();

    List<BoltonCategoryTable> getAllCategories();

    BoltonCategory getCategory(int categoryId);

    void deleteAllCategories();

    List<BoltonProduct> getAllProducts();

    BoltonProduct getProduct(Integer productId);

    void deleteAllProducts();

    void insertDefaultBoltonData(String jsonFileString);

}
