package org.lanraro.bellchatandroidengine.data.local.messaging.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property ChatId = new Property(2, String.class, "chatId", false, "CHAT_ID");
        public final static Property SenderId = new Property(3, int.class, "senderId", false, "SENDER_ID");
        public final static Property MessageType = new Property(4, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property CreateDate = new Property(5, java.util.Date.class, "createDate", false, "CREATE_DATE");
        public final static Property IsSenderMyself = new Property(6, boolean.class, "isSenderMyself", false, "IS_SENDER_MYSELF");
        public final static Property SendingStatus = new Property(7, int.class, "sendingStatus", false, "SENDING_STATUS");
        public final static Property RepliedMessageId = new Property(8, Long.class, "repliedMessageId", false, "REPLIED_MESSAGE_ID");
        public final static Property ForwardedMessageId = new Property(9, Long.class, "forwardedMessageId", false, "FORWARDED_MESSAGE_ID");
        public final static Property OriginalSenderId = new Property(10, Long.class, "originalSenderId", false, "ORIGINAL_SENDER_ID");
        public final static Property SyncStatus = new Property(11, int.class, "syncStatus", false, "SYNC_STATUS");
    }

    private DaoSession daoSession;


    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MESSAGE_ID\" TEXT," + // 1: messageId
                "\"CHAT_ID\" TEXT," + // 2: chatId
                "\"SENDER_ID\" INTEGER NOT NULL," + // 3: senderId
                "\"MESSAGE_TYPE\" INTEGER NOT NULL," + // 4: messageType
                "\"CREATE_DATE\" INTEGER," + // 5: createDate
                "\"IS_SENDER_MYSELF\" INTEGER NOT NULL," + // 6: isSenderMyself
                "\"SENDING_STATUS\" INTEGER NOT NULL," + // 7: sendingStatus
                "\"REPLIED_MESSAGE_ID\" INTEGER," + // 8: repliedMessageId
                "\"FORWARDED_MESSAGE_ID\" INTEGER," + // 9: forwardedMessageId
                "\"ORIGINAL_SENDER_ID\" INTEGER," + // 10: originalSenderId
                "\"SYNC_STATUS\" INTEGER NOT NULL);"); // 11: syncStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(3, chatId);
        }
        stmt.bindLong(4, entity.getSenderId());
        stmt.bindLong(5, entity.getMessageType());
 
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(6, createDate.getTime());
        }
        stmt.bindLong(7, entity.isSenderMyself() ? 1L: 0L);
        stmt.bindLong(8, entity.getSendingStatus());
 
        Long repliedMessageId = entity.getRepliedMessageId();
        if (repliedMessageId != null) {
            stmt.bindLong(9, repliedMessageId);
        }
 
        Long forwardedMessageId = entity.getForwardedMessageId();
        if (forwardedMessageId != null) {
            stmt.bindLong(10, forwardedMessageId);
        }
 
        Long originalSenderId = entity.getOriginalSenderId();
        if (originalSenderId != null) {
            stmt.bindLong(11, originalSenderId);
        }
        stmt.bindLong(12, entity.getSyncStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(3, chatId);
        }
        stmt.bindLong(4, entity.getSenderId());
        stmt.bindLong(5, entity.getMessageType());
 
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(6, createDate.getTime());
        }
        stmt.bindLong(7, entity.isSenderMyself() ? 1L: 0L);
        stmt.bindLong(8, entity.getSendingStatus());
 
        Long repliedMessageId = entity.getRepliedMessageId();
        if (repliedMessageId != null) {
            stmt.bindLong(9, repliedMessageId);
        }
 
        Long forwardedMessageId = entity.getForwardedMessageId();
        if (forwardedMessageId != null) {
            stmt.bindLong(10, forwardedMessageId);
        }
 
        Long originalSenderId = entity.getOriginalSenderId();
        if (originalSenderId != null) {
            stmt.bindLong(11, originalSenderId);
        }
        stmt.bindLong(12, entity.getSyncStatus());
    }

    @Override
    protected final void attachEntity(Message entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatId
            cursor.getInt(offset + 3), // senderId
            cursor.getInt(offset + 4), // messageType
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // createDate
            cursor.getShort(offset + 6) != 0, // isSenderMyself
            cursor.getInt(offset + 7), // sendingStatus
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // repliedMessageId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // forwardedMessageId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // originalSenderId
            cursor.getInt(offset + 11) // syncStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderId(cursor.getInt(offset + 3));
        entity.setMessageType(cursor.getInt(offset + 4));
        entity.setCreateDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setSenderMyself(cursor.getShort(offset + 6) != 0);
        entity.setSendingStatus(cursor.getInt(offset + 7));
        entity.setRepliedMessageId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setForwardedMessageId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setOriginalSenderId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSyncStatus(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Message entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
