/*
 * Declares the database upgrade callback, which takes the old and new schema versions.
 */
package org.lanraro.sdk.util.db;

import org.greenrobot.greendao.database.Database;

public interface MySQLiteOpenHelperInterface {
    void onUpgrade(Database db, int oldVersion, int newVersion);
}
