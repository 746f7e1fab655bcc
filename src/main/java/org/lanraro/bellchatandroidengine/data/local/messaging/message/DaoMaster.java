package org.lanraro.bellchatandroidengine.data.local.messaging.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.lanraro.bellchatandroidengine.data.local.preference.PreferenceDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.chatuser.ChatUserDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueueDao;

/**
 * greenDAO entry point of the chat engine's schema. It registers every DAO and opens sessions over
 * one Database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PreferenceDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        TextMessageDao.createTable(db, ifNotExists);
        FileMessageDao.createTable(db, ifNotExists);
        UserAddedToGroupEventMessageDao.createTable(db, ifNotExists);
        UserRemovedFromGroupEventMessageDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        ChatDao.createTable(db, ifNotExists);
        ChatUserDao.createTable(db, ifNotExists);
        MessageQueueDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        PreferenceDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        TextMessageDao.dropTable(db, ifExists);
        FileMessageDao.dropTable(db, ifExists);
        UserAddedToGroupEventMessageDao.dropTable(db, ifExists);
        UserRemovedFromGroupEventMessageDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        ChatDao.dropTable(db, ifExists);
        ChatUserDao.dropTable(db, ifExists);
        MessageQueueDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PreferenceDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(TextMessageDao.class);
        registerDaoClass(FileMessageDao.class);
        registerDaoClass(UserAddedToGroupEventMessageDao.class);
        registerDaoClass(UserRemovedFromGroupEventMessageDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(ChatDao.class);
        registerDaoClass(ChatUserDao.class);
        registerDaoClass(MessageQueueDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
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
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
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
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
