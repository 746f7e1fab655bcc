/*
 * Holds one DAO for each of five entity tables, built from a shared config map and registered with
 * the greenDAO base session so that its generic entity calls reach the right DAO. Each config gets
 * its own identity scope, which clear() empties. The getters return the same DAO instances for the
 * life of the session.
 */
package org.lanraro.sdk.payment;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.lanraro.sdk.product.bolton.BoltonCategoryTable;
import org.lanraro.sdk.product.bolton.BoltonCategoryTableDao;
import org.lanraro.sdk.product.bolton.BoltonProduct;
import org.lanraro.sdk.product.bolton.BoltonProductDao;
import org.lanraro.sdk.setting.Setting;
import org.lanraro.sdk.setting.SettingDao;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cardTableDaoConfig;
    private final DaoConfig purchaseHistoryDaoConfig;
    private final DaoConfig boltonCategoryTableDaoConfig;
    private final DaoConfig boltonProductDaoConfig;
    private final DaoConfig settingDaoConfig;

    private final CardTableDao cardTableDao;
    private final PurchaseHistoryDao purchaseHistoryDao;
    private final BoltonCategoryTableDao boltonCategoryTableDao;
    private final BoltonProductDao boltonProductDao;
    private final SettingDao settingDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<?
            extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // The map must hold a config for each of the five DAO classes; otherwise clone() is called
        // on null and construction fails. The scope below is initialized on this session's clone,
        // not on the map's entry.
        cardTableDaoConfig = daoConfigMap.get(CardTableDao.class).clone();
        // The scope type decides caching: greenDAO's None type keeps no entity cache, while
        // Session keeps one instance per key.
        cardTableDaoConfig.initIdentityScope(type);

        purchaseHistoryDaoConfig = daoConfigMap.get(PurchaseHistoryDao.class).clone();
        purchaseHistoryDaoConfig.initIdentityScope(type);

        boltonCategoryTableDaoConfig = daoConfigMap.get(BoltonCategoryTableDao.class).clone();
        boltonCategoryTableDaoConfig.initIdentityScope(type);

        boltonProductDaoConfig = daoConfigMap.get(BoltonProductDao.class).clone();
        boltonProductDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has a scope, because the DAO takes that config
        // and this session when it is constructed.
        cardTableDao = new CardTableDao(cardTableDaoConfig, this);
        purchaseHistoryDao = new PurchaseHistoryDao(purchaseHistoryDaoConfig, this);
        boltonCategoryTableDao = new BoltonCategoryTableDao(boltonCategoryTableDaoConfig, this);
        boltonProductDao = new BoltonProductDao(boltonProductDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);

        // Registering maps each entity class to its DAO, so base-session calls such as insert or
        // load on a CardTable are routed to cardTableDao.
        registerDao(CardTable.class, cardTableDao);
        registerDao(PurchaseHistory.class, purchaseHistoryDao);
        registerDao(BoltonCategoryTable.class, boltonCategoryTableDao);
        registerDao(BoltonProduct.class, boltonProductDao);
        registerDao(Setting.class, settingDao);
    }

    public void clear() {
        // Only the in-memory caches are emptied. Database rows are untouched, and later loads read
        // them again as new instances.
        cardTableDaoConfig.clearIdentityScope();
        purchaseHistoryDaoConfig.clearIdentityScope();
        boltonCategoryTableDaoConfig.clearIdentityScope();
        boltonProductDaoConfig.clearIdentityScope();
        settingDaoConfig.clearIdentityScope();
    }

    public CardTableDao getCardTableDao() {
        return cardTableDao;
    }

    public PurchaseHistoryDao getPurchaseHistoryDao() {
        return purchaseHistoryDao;
    }

    public BoltonCategoryTableDao getBoltonCategoryTableDao() {
        return boltonCategoryTableDao;
    }

    public BoltonProductDao getBoltonProductDao() {
        return boltonProductDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }

}
