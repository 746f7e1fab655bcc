/*
 * Storage contract for product rows; get matches on ProductId and may return several rows.
 */
package org.lanraro.sdk.product.bolton;

import java.util.List;

public interface BoltonProductDalInterface {
    List<BoltonProduct> loadAll();

    void insertAll(List<BoltonProduct> boltonProduct);

    List<BoltonProduct> get(Integer productId);

    void deleteAll();
}
