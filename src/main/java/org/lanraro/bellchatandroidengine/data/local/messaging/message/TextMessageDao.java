/*
 * Maps TextMessage entities to the TEXT_MESSAGE table for greenDAO: it creates and drops the
 * table, binds an entity's fields into insert or update statements, and rebuilds entities from
 * query cursors. Properties fixes the column order, and both bindValues (1-based parameters) and
 * readEntity (0-based cursor columns plus an offset) rely on it. When rows are added through
 * MessageManagerImpl, _id holds the same value as the owning Message row's key.
 */
package org.lanraro.bellchatandroidengine.data.local.messaging.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEXT_MESSAGE".
 */
public class TextMessageDao extends AbstractDao<TextMessage, Long> {

    public static final String TABLENAME = "TEXT_MESSAGE";
/**
     * Properties of entity TextMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first Property argument is the column's cursor ordinal, and true marks Id as the
         * primary key held in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property MessageText = new Property(1, String.class, "messageText", false, "MESSAGE_TEXT");
        public final static Property IsEdited = new Property(2, boolean.class, "isEdited", false, "IS_EDITED");
    }


    public TextMessageDao(DaoConfig config) {
        super(config);
    }
    
    public TextMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets creation run against a database that already has the table without
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"MESSAGE_TEXT\" TEXT," + // 1: messageText
                "\"IS_EDITED\" INTEGER NOT NULL );"); // 2: isEdited
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextMessage entity) {
        // Statements are reused and null fields are skipped below rather than bound. Clearing
        // first is what leaves those fields NULL instead of holding the previous entity's values.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id stays unbound, so SQLite assigns a new rowid to the INTEGER PRIMARY KEY
        // column.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String messageText = entity.getMessageText();
        if (messageText != null) {
            stmt.bindString(2, messageText);
        }
        // The boolean is stored as 1 or 0 to fit the NOT NULL INTEGER column.
        stmt.bindLong(3, entity.getIsEdited() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TextMessage entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String messageText = entity.getMessageText();
        if (messageText != null) {
            stmt.bindString(2, messageText);
        }
        stmt.bindLong(3, entity.getIsEdited() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is non-zero when they
        // follow another entity's columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TextMessage readEntity(Cursor cursor, int offset) {
        // Any non-zero stored IS_EDITED value reads back as true.
        TextMessage entity = new TextMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageText
            cursor.getShort(offset + 2) != 0 // isEdited
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TextMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsEdited(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TextMessage entity, long rowId) {
        // Copies the database-assigned rowid into the entity so later updates and deletes by key
        // reach the right row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TextMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TextMessage entity) {
        // Only a non-null Id counts as a key. Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() be called for this table.
        return true;
    }
    
}
