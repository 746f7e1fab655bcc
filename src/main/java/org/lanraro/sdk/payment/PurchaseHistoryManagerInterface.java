/*
 * Manages purchase history: single-row lookup by purchase details or by id, add, delete, update
 * and a full list.
 */
package org.lanraro.sdk.payment;

import java.util.ArrayList;

public interface PurchaseHistoryManagerInterface {
    PurchaseHistory get(String productId, String price, String mobileNumber);

    void add(PurchaseHistory purchasedProduct);

    void delete(long id);

    ArrayList<PurchaseHistory> getAll();

    PurchaseHistory get(Long id);

    void update(PurchaseHistory purchaseHistory);
}
