package org.lanraro.bellchatandroidengine.data.local.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * Carries the rows of the given tables over a schema upgrade.
 */
public interface MigrationHelper {

    /**
     * Rebuilds each DAO's table in its new shape and copies back the columns the old and new
     * shapes have in common.
     */
    void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses);
}
