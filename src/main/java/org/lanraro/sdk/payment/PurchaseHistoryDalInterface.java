/*
 * Data access for purchase history: lookup by product, price and mobile or by id, plus add,
 * delete, list all and update.
 */
package org.lanraro.sdk.payment;

import java.util.List;

public interface PurchaseHistoryDalInterface {
    List<PurchaseHistory> get(String productId, String price, String mobileNumber);

    void add(PurchaseHistory purchasedProduct);

    void delete(long id);

    List<PurchaseHistory> getAll();

    List<PurchaseHistory> get(Long id);

    void update(PurchaseHistory purchaseHistory);
}
