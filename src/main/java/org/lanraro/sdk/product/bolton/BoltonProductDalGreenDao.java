/*
 * Backs the product data-access interface with the greenDAO BoltonProductDao from the DaoSession;
 * BoltonManager uses it to bulk load, insert in one transaction, look up by ProductId and clear.
 */
package org.lanraro.sdk.product.bolton;

import java.util.List;

import org.lanraro.sdk.setting.DaoSession;

public class BoltonProductDalGreenDao implements BoltonProductDalInterface {
    private BoltonProductDao boltonProductDao;

    public BoltonProductDalGreenDao(DaoSession daoSession) {
        boltonProductDao = daoSession.getBoltonProductDao();
    }

    @Override
    public List<BoltonProduct> loadAll() {
        return boltonProductDao.loadAll();
    }

    @Override
    public void insertAll(List<BoltonProduct> boltonProduct) {
        boltonProductDao.insertInTx(boltonProduct);
    }

    @Override
    public List<BoltonProduct> get(Integer productId) {
        // Filters on ProductId, not the row key, and sorts by row id so the oldest matching row
        // comes first; returns an empty list when none matches.
        return boltonProductDao.queryBuilder().where(BoltonProductDao.Properties.ProductId.eq(productId)).orderAsc(BoltonProductDao.Properties.Id).list();
    }

    @Override
    public void deleteAll() {
        boltonProductDao.deleteAll();
    }
}
