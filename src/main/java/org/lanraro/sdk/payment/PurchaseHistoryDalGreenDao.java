/*
 * Stores purchase history rows through a greenDAO PurchaseHistoryDao, taken from the session at
 * construction. Each call goes straight to the DAO or its query builder.
 */
package org.lanraro.sdk.payment;

import java.util.List;

import org.lanraro.sdk.setting.DaoSession;

public class PurchaseHistoryDalGreenDao implements PurchaseHistoryDalInterface {
    PurchaseHistoryDao purchaseHistoryDao;

    public PurchaseHistoryDalGreenDao(DaoSession daoSession) {
        this.purchaseHistoryDao = daoSession.getPurchaseHistoryDao();
    }

    @Override
    public List<PurchaseHistory> get(String productId, String price, String mobileNumber) {
        // The three conditions are combined with AND, so only rows that match product id, price
        // and mobile number exactly are returned.
        List<PurchaseHistory> list = purchaseHistoryDao.queryBuilder().where(
                PurchaseHistoryDao.Properties.ProductId.eq(productId),
                PurchaseHistoryDao.Properties.Price.eq(price),
                PurchaseHistoryDao.Properties.MobileNumber.eq(mobileNumber)).list();
        return list;
    }

    @Override
    public void add(PurchaseHistory purchasedProduct) {
        purchaseHistoryDao.insert(purchasedProduct);
    }

    @Override
    public void delete(long id) {
        purchaseHistoryDao.deleteByKey(id);
    }

    @Override
    public List<PurchaseHistory> getAll() {
        return purchaseHistoryDao.loadAll();
    }

    @Override
    public List<PurchaseHistory> get(Long id) {
        // Returns a list rather than one row, sorted by id ascending; the manager takes its first
        // element.
        return purchaseHistoryDao.queryBuilder().where(PurchaseHistoryDao.Properties.Id.eq(id)).orderAsc(PurchaseHistoryDao.Properties.Id).list();
    }

    @Override
    public void update(PurchaseHistory purchaseHistory) {
        purchaseHistoryDao.update(purchaseHistory);
    }
}
