/*
 * Backs the category data-access interface with the greenDAO BoltonCategoryTableDao taken from the
 * DaoSession, so BoltonManager can load, bulk-insert, filter by category id and clear category
 * rows without touching the query API.
 */
package org.lanraro.sdk.product.bolton;

import java.util.List;

import org.lanraro.sdk.setting.DaoSession;

public class BoltonCategoryDalGreenDao implements BoltonCategoryDalInterface {
    private BoltonCategoryTableDao boltonCategoryTableDao;

    public BoltonCategoryDalGreenDao(DaoSession daoSession) {
        boltonCategoryTableDao = daoSession.getBoltonCategoryTableDao();
    }

    @Override
    public List<BoltonCategoryTable> loadAll() {
        return boltonCategoryTableDao.loadAll();
    }

    @Override
    public void insertAll(List<BoltonCategoryTable> boltonCategoryTables) {
        // insertInTx writes the whole list inside one transaction, so a failure partway leaves
        // none of this batch stored.
        boltonCategoryTableDao.insertInTx(boltonCategoryTables);
    }

    @Override
    public List<BoltonCategoryTable> get(int id) {
        // Matches CategoryId, not the row key, lowest row Id first. An empty list means no row.
        return boltonCategoryTableDao.queryBuilder().where(BoltonCategoryTableDao.Properties.CategoryId.eq(id)).orderAsc(BoltonCategoryTableDao.Properties.Id).list();
    }

    @Override
    public void deleteAll() {
        boltonCategoryTableDao.deleteAll();
    }
}
