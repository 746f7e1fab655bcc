/*
 * Declares product storage: insert, replace per node, lookup by product and node id, and deletion.
 */
package org.lanraro.sdk.internet;

import java.util.List;

public interface ProductDal {
    void insertProduct(Product product);

    void insertAll(List<Product> products);

    void updateProducts(List<Product> products);

    Product selectProductByProductIdAndNodeId(Long productId, Long nodeId);

    List<Product> selectAllProducts();

    List<Product> selectAllProducts(Long nodeId);

    void deleteById(Long id);

    void deleteAll();
}
