/*
 * Holds one DAO per entity for a single session, each built from its own copy of the configuration
 * that DaoMaster registered. Cloning the configs gives every session a separate identity scope, so
 * entities cached in one session are not shared with another. The constructor registers each DAO
 * against its entity class so that generic session operations can find it. clear empties all seven
 * caches at once.
 */
package org.lanraro.sdk.setting;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.lanraro.sdk.internet.Node;
import org.lanraro.sdk.internet.NodeDao;
import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.internet.ProductDao;
import org.lanraro.sdk.payment.CardTable;
import org.lanraro.sdk.payment.CardTableDao;
import org.lanraro.sdk.payment.PurchaseHistory;
import org.lanraro.sdk.payment.PurchaseHistoryDao;
import org.lanraro.sdk.product.bolton.BoltonCategoryTable;
import org.lanraro.sdk.product.bolton.BoltonCategoryTableDao;
import org.lanraro.sdk.product.bolton.BoltonProduct;
import org.lanraro.sdk.product.bolton.BoltonProductDao;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig settingDaoConfig;
    private final DaoConfig productDaoConfig;
    private final DaoConfig nodeDaoConfig;
    private final DaoConfig boltonProductDaoConfig;
    private final DaoConfig boltonCategoryTableDaoConfig;
    private final DaoConfig purchaseHistoryDaoConfig;
    private final DaoConfig cardTableDaoConfig;

    private final SettingDao settingDao;
    private final ProductDao productDao;
    private final NodeDao nodeDao;
    private final BoltonProductDao boltonProductDao;
    private final BoltonCategoryTableDao boltonCategoryTableDao;
    private final PurchaseHistoryDao purchaseHistoryDao;
    private final CardTableDao cardTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // daoConfigMap.get returns null for a DAO class that DaoMaster did not register, and clone
        // would then throw NullPointerException. For that reason, every DAO set up here must also
        // be registered in DaoMaster.
        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        // Builds this copy's entity cache according to the chosen scope type, such as Session or
        // None.
        settingDaoConfig.initIdentityScope(type);

        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        productDaoConfig.initIdentityScope(type);

        nodeDaoConfig = daoConfigMap.get(NodeDao.class).clone();
        nodeDaoConfig.initIdentityScope(type);

        boltonProductDaoConfig = daoConfigMap.get(BoltonProductDao.class).clone();
        boltonProductDaoConfig.initIdentityScope(type);

        boltonCategoryTableDaoConfig = daoConfigMap.get(BoltonCategoryTableDao.class).clone();
        boltonCategoryTableDaoConfig.initIdentityScope(type);

        purchaseHistoryDaoConfig = daoConfigMap.get(PurchaseHistoryDao.class).clone();
        purchaseHistoryDaoConfig.initIdentityScope(type);

        cardTableDaoConfig = daoConfigMap.get(CardTableDao.class).clone();
        cardTableDaoConfig.initIdentityScope(type);

        // Each DAO is created after its config is ready and is bound to this session.
        settingDao = new SettingDao(settingDaoConfig, this);
        productDao = new ProductDao(productDaoConfig, this);
        nodeDao = new NodeDao(nodeDaoConfig, this);
        boltonProductDao = new BoltonProductDao(boltonProductDaoConfig, this);
        boltonCategoryTableDao = new BoltonCategoryTableDao(boltonCategoryTableDaoConfig, this);
        purchaseHistoryDao = new PurchaseHistoryDao(purchaseHistoryDaoConfig, this);
        cardTableDao = new CardTableDao(cardTableDaoConfig, this);

        // Maps each entity class to its DAO so that AbstractDaoSession methods such as
        // insert(entity) or load(Class, key) can dispatch by type.
        registerDao(Setting.class, settingDao);
        registerDao(Product.class, productDao);
        registerDao(Node.class, nodeDao);
        registerDao(BoltonProduct.class, boltonProductDao);
        registerDao(BoltonCategoryTable.class, boltonCategoryTableDao);
        registerDao(PurchaseHistory.class, purchaseHistoryDao);
        registerDao(CardTable.class, cardTableDao);
    }

    public void clear() {
        // Drops cached entities only and leaves database rows untouched, so later loads read the
        // rows again.
        settingDaoConfig.clearIdentityScope();
        productDaoConfig.clearIdentityScope();
        nodeDaoConfig.clearIdentityScope();
        boltonProductDaoConfig.clearIdentityScope();
        boltonCategoryTableDaoConfig.clearIdentityScope();
        purchaseHistoryDaoConfig.clearIdentityScope();
        cardTableDaoConfig.clearIdentityScope();
    }

    /**
     * The DAO is created once in the constructor, so repeated calls return the same instance.
     */
    public SettingDao getSettingDao() {
        return settingDao;
    }

    public ProductDao getProductDao() {
        return productDao;
    }

    public NodeDao getNodeDao() {
        return nodeDao;
    }

    public BoltonProductDao getBoltonProductDao() {
        return boltonProductDao;
    }

    public BoltonCategoryTableDao getBoltonCategoryTableDao() {
        return boltonCategoryTableDao;
    }

    public PurchaseHistoryDao getPurchaseHistoryDao() {
        return purchaseHistoryDao;
    }

    public CardTableDao getCardTableDao() {
        return cardTableDao;
    }
}
