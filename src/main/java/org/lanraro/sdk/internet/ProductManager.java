package org.lanraro.sdk.internet;

import java.util.List;

/**
 * Stored internet packages. Not the voucher/top-up org.lanraro.sdk.product.ProductManager.
 */
public interface ProductManager {
     void save(List<Product> products);

     /**
      * Replaces the stored products of the list's node with this list.
      */
     void update(List<Product> products);

     /**
      * All products of one node.
      */
     List<Product> getAllById(Long nodeId);

     Product getByProductIdAndNodeId(Long productId, Long nodeId);
}
