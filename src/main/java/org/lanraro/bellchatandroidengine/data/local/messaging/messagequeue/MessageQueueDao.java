package org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;

/** 
 * DAO for table "MESSAGE_QUEUE".
*/
public class MessageQueueDao extends AbstractDao<MessageQueue, String> {

    public static final String TABLENAME = "MESSAGE_QUEUE";

    /**
     * Properties of entity MessageQueue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MessageId = new Property(0, String.class, "messageId", true, "MESSAGE_ID");
        public final static Property Command = new Property(1, String.class, "command", false, "COMMAND");
        public final static Property Parameters = new Property(2, String.class, "parameters", false, "PARAMETERS");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property TimeInMilis = new Property(4, long.class, "timeInMilis", false, "TIME_IN_MILIS");
    }


    public MessageQueueDao(DaoConfig config) {
        super(config);
    }
    
    public MessageQueueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_QUEUE\" (" + //
                "\"MESSAGE_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: messageId
                "\"COMMAND\" TEXT," + // 1: command
                "\"PARAMETERS\" TEXT," + // 2: parameters
                "\"STATUS\" INTEGER NOT NULL," + // 3: status
                "\"TIME_IN_MILIS\" INTEGER NOT NULL);"); // 4: timeInMilis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_QUEUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageQueue entity) {
        stmt.clearBindings();
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(1, messageId);
        }
 
        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(2, command);
        }
 
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(3, parameters);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getTimeInMilis());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageQueue entity) {
        stmt.clearBindings();
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(1, messageId);
        }
 
        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(2, command);
        }
 
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(3, parameters);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getTimeInMilis());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MessageQueue readEntity(Cursor cursor, int offset) {
        MessageQueue entity = new MessageQueue( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // messageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // command
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parameters
            cursor.getInt(offset + 3), // status
            cursor.getLong(offset + 4) // timeInMilis
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageQueue entity, int offset) {
        entity.setMessageId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCommand(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParameters(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setTimeInMilis(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MessageQueue entity, long rowId) {
        return entity.getMessageId();
    }
    
    @Override
    public String getKey(MessageQueue entity) {
        if(entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageQueue entity) {
        return entity.getMessageId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
