/*
 * Storage contract for category rows that BoltonManager works through; get filters by category id
 * and may return several rows.
 */
package org.lanraro.sdk.product.bolton;

import java.util.List;

public interface BoltonCategoryDalInterface {
    List<BoltonCategoryTable> loadAll();

    void insertAll(List<BoltonCategoryTable> boltonCategoryTables);

    List<BoltonCategoryTable> get(int categoryId);

    void deleteAll();
}
