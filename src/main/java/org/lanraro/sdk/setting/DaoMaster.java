/*
 * Sets up the greenDAO SQLite schema at version 20 for seven entity DAOs, covering tables from
 * settings to cards and purchase history. The OpenHelper subclasses create every table the first
 * time a database file is opened. The DevOpenHelper variant handles an upgrade by dropping and
 * recreating all of the tables, losing stored rows. A DaoMaster built on an open database
 * registers each DAO class, and newSession turns those registrations into a DaoSession.
 */
package org.lanraro.sdk.setting;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.lanraro.sdk.internet.NodeDao;
import org.lanraro.sdk.internet.ProductDao;
import org.lanraro.sdk.payment.CardTableDao;
import org.lanraro.sdk.payment.PurchaseHistoryDao;
import org.lanraro.sdk.product.bolton.BoltonCategoryTableDao;
import org.lanraro.sdk.product.bolton.BoltonProductDao;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes an existing database run onUpgrade on its next open. With
     * DevOpenHelper that wipes every table, including stored settings.
     */
    public static final int SCHEMA_VERSION = 20;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity's DAO must be listed here, in dropAllTables, in the constructor's
        // registerDaoClass calls and in DaoSession.
        SettingDao.createTable(db, ifNotExists);
        ProductDao.createTable(db, ifNotExists);
        NodeDao.createTable(db, ifNotExists);
        BoltonProductDao.createTable(db, ifNotExists);
        BoltonCategoryTableDao.createTable(db, ifNotExists);
        PurchaseHistoryDao.createTable(db, ifNotExists);
        CardTableDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        SettingDao.dropTable(db, ifExists);
        ProductDao.dropTable(db, ifExists);
        NodeDao.dropTable(db, ifExists);
        BoltonProductDao.dropTable(db, ifExists);
        BoltonCategoryTableDao.dropTable(db, ifExists);
        PurchaseHistoryDao.dropTable(db, ifExists);
        CardTableDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens through DevOpenHelper, so a schema version change drops all data. The returned
        // session uses the Session identity scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with the if-exists guard so that a missing table does not stop the upgrade,
            // then rebuilds the full schema; oldVersion is only logged.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so tables are created without the if-not-exists guard; this path runs
            // only when the database file is new.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database abstraction before registering the
        // DAOs.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SettingDao.class);
        registerDaoClass(ProductDao.class);
        registerDaoClass(NodeDao.class);
        registerDaoClass(BoltonProductDao.class);
        registerDaoClass(BoltonCategoryTableDao.class);
        registerDaoClass(PurchaseHistoryDao.class);
        registerDaoClass(CardTableDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities, so loading the same key twice within one session
        // yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
