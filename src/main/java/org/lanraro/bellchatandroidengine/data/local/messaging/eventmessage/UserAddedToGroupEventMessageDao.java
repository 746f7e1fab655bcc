package org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;

/** 
 * DAO for table "USER_ADDED_TO_GROUP_EVENT_MESSAGE".
*/
public class UserAddedToGroupEventMessageDao extends AbstractDao<UserAddedToGroupEventMessage, Long> {

    public static final String TABLENAME = "USER_ADDED_TO_GROUP_EVENT_MESSAGE";

    /**
     * Properties of entity UserAddedToGroupEventMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AddedByUserId = new Property(1, int.class, "addedByUserId", false, "ADDED_BY_USER_ID");
        public final static Property AddedUserId = new Property(2, long.class, "addedUserId", false, "ADDED_USER_ID");
    }

    private DaoSession daoSession;


    public UserAddedToGroupEventMessageDao(DaoConfig config) {
        super(config);
    }
    
    public UserAddedToGroupEventMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ADDED_TO_GROUP_EVENT_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDED_BY_USER_ID\" INTEGER NOT NULL," + // 1: addedByUserId
                "\"ADDED_USER_ID\" INTEGER NOT NULL);"); // 2: addedUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ADDED_TO_GROUP_EVENT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAddedToGroupEventMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAddedByUserId());
        stmt.bindLong(3, entity.getAddedUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAddedToGroupEventMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAddedByUserId());
        stmt.bindLong(3, entity.getAddedUserId());
    }

    @Override
    protected final void attachEntity(UserAddedToGroupEventMessage entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserAddedToGroupEventMessage readEntity(Cursor cursor, int offset) {
        UserAddedToGroupEventMessage entity = new UserAddedToGroupEventMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // addedByUserId
            cursor.getLong(offset + 2) // addedUserId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserAddedToGroupEventMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddedByUserId(cursor.getInt(offset + 1));
        entity.setAddedUserId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserAddedToGroupEventMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserAddedToGroupEventMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAddedToGroupEventMessage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
