/*
 * Keeps a short list of recent purchases on top of the data layer. A purchase that matches a
 * stored one on product id, price and mobile number only refreshes that row's create date. A new
 * purchase is inserted, and if five or more rows exist, the row with the earliest create date is
 * deleted first. Through add alone the list never exceeds five rows.
 */
package org.lanraro.sdk.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PurchaseHistoryManager implements PurchaseHistoryManagerInterface {
    PurchaseHistoryDalInterface purchaseHistoryDalInterface;

    public PurchaseHistoryManager(PurchaseHistoryDalInterface pds) {
        purchaseHistoryDalInterface = pds;
    }

    @Override
    public PurchaseHistory get(String productId, String price, String mobileNumber) {
        List<PurchaseHistory> purchaseHistories = purchaseHistoryDalInterface.get(productId, price, mobileNumber);
        if (purchaseHistories != null && purchaseHistories.size() > 0)
            return purchaseHistories.get(0);
        return null;
    }

    @Override
    public void add(PurchaseHistory purchasedProduct) {
        PurchaseHistory purchasedProduct2 = get(purchasedProduct.getProductId(), purchasedProduct.getPrice(), purchasedProduct.getMobileNumber());
        if (purchasedProduct2 != null) {
            updatePurchaseCreateDate(purchasedProduct2);
        } else {
            ArrayList<PurchaseHistory> purchaseHistories = getAll();

            // Only one row is removed per add, so with five stored the count is still five after
            // the insert.
            if (purchaseHistories.size() >= 5) {
                removeOldestItem(purchaseHistories);
            }
            purchaseHistoryDalInterface.add(purchasedProduct);
        }
    }

    private void updatePurchaseCreateDate(PurchaseHistory purchaseHistory) {
        purchaseHistory.setCreateDate(new Date());
        purchaseHistoryDalInterface.update(purchaseHistory);
    }

    private void removeOldestItem(ArrayList<PurchaseHistory> purchaseHistories) {

        // Every row needs a non-null create date, since compareTo on null throws. After sorting,
        // index 0 holds the oldest row.
        Collections.sort(purchaseHistories, new Comparator<PurchaseHistory>() {
            @Override
            public int compare(PurchaseHistory o1, PurchaseHistory o2) {
                return o1.getCreateDate().compareTo(o2.getCreateDate());
            }
        });
        delete(purchaseHistories.get(0).getId());
    }

    @Override
    public void delete(long id) {
        purchaseHistoryDalInterface.delete(id);
    }

    @Override
    public ArrayList<PurchaseHistory> getAll() {
        ArrayList<PurchaseHistory> purchaseHistoryArrayList = new ArrayList<>();
        // A fresh ArrayList is returned, so sorting in removeOldestItem reorders this copy and not
        // the list the data layer handed back.
        purchaseHistoryArrayList.addAll(purchaseHistoryDalInterface.getAll());
        return purchaseHistoryArrayList;
    }

    @Override
    public PurchaseHistory get(Long id) {
        List<PurchaseHistory> histories = purchaseHistoryDalInterface.get(id);
        if (histories.size() != 0) {
            return histories.get(0);
        }
        return null;
    }

    @Override
    public void update(PurchaseHistory purchaseHistory) {
        purchaseHistoryDalInterface.update(purchaseHistory);
    }
}
