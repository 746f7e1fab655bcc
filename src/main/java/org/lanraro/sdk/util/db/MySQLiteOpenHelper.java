/*
 * A greenDAO open helper whose upgrade hook passes the database and five DAO classes to an
 * injected migration helper. How the schema is migrated is decided entirely by that helper.
 */
package org.lanraro.sdk.util.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.lanraro.sdk.payment.CardTableDao;
import org.lanraro.sdk.payment.PurchaseHistoryDao;
import org.lanraro.sdk.product.bolton.BoltonCategoryTableDao;
import org.lanraro.sdk.product.bolton.BoltonProductDao;
import org.lanraro.sdk.setting.DaoMaster;
import org.lanraro.sdk.setting.SettingDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper implements MySQLiteOpenHelperInterface {
    MigrationHelperInterface migrationHelperInterface;

    public MySQLiteOpenHelper(Context context, String name, MigrationHelperInterface migrationHelperInterface) {
        super(context, name);

        this.migrationHelperInterface = migrationHelperInterface;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The old and new versions are ignored, so every upgrade migrates the same five tables. A
        // DAO added to the schema is migrated only if it is listed here. A null helper from the
        // constructor throws here.
        migrationHelperInterface.migrate(db, SettingDao.class, CardTableDao.class, BoltonCategoryTableDao.class, BoltonProductDao.class, PurchaseHistoryDao.class);
    }
}
