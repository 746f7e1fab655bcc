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
 * DAO for table "USER_REMOVED_FROM_GROUP_EVENT_MESSAGE".
*/
public class UserRemovedFromGroupEventMessageDao extends AbstractDao<UserRemovedFromGroupEventMessage, Long> {

    public static final String TABLENAME = "USER_REMOVED_FROM_GROUP_EVENT_MESSAGE";

    /**
     * Properties of entity UserRemovedFromGroupEventMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeletedByUserId = new Property(1, int.class, "deletedByUserId", false, "DELETED_BY_USER_ID");
        public final static Property DeletedUserId = new Property(2, int.class, "deletedUserId", false, "DELETED_USER_ID");
        public final static Property DeletedOn = new Property(3, java.util.Date.class, "deletedOn", false, "DELETED_ON");
    }

    private DaoSession daoSession;


    public UserRemovedFromGroupEventMessageDao(DaoConfig config) {
        super(config);
    }
    
    public UserRemovedFromGroupEventMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_REMOVED_FROM_GROUP_EVENT_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DELETED_BY_USER_ID\" INTEGER NOT NULL," + // 1: deletedByUserId
                "\"DELETED_USER_ID\" INTEGER NOT NULL," + // 2: deletedUserId
                "\"DELETED_ON\" INTEGER);"); // 3: deletedOn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_REMOVED_FROM_GROUP_EVENT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserRemovedFromGroupEventMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDeletedByUserId());
        stmt.bindLong(3, entity.getDeletedUserId());
 
        java.util.Date deletedOn = entity.getDeletedOn();
        if (deletedOn != null) {
            stmt.bindLong(4, deletedOn.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserRemovedFromGroupEventMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDeletedByUserId());
        stmt.bindLong(3, entity.getDeletedUserId());
 
        java.util.Date deletedOn = entity.getDeletedOn();
        if (deletedOn != null) {
            stmt.bindLong(4, deletedOn.getTime());
        }
    }

    @Override
    protected final void attachEntity(UserRemovedFromGroupEventMessage entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserRemovedFromGroupEventMessage readEntity(Cursor cursor, int offset) {
        UserRemovedFromGroupEventMessage entity = new UserRemovedFromGroupEventMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // deletedByUserId
            cursor.getInt(offset + 2), // deletedUserId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // deletedOn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserRemovedFromGroupEventMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeletedByUserId(cursor.getInt(offset + 1));
        entity.setDeletedUserId(cursor.getInt(offset + 2));
        entity.setDeletedOn(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserRemovedFromGroupEventMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserRemovedFromGroupEventMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserRemovedFromGroupEventMessage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
