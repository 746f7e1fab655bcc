/*
 * Declares a migration step that takes a greenDAO database and a varargs list of DAO classes.
 */
package org.lanraro.sdk.util.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public interface MigrationHelperInterface {
    void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses);
}
