/*
 * Maps Node entities to rows of the NODE table for greenDAO. The static methods create and drop
 * the table, bindValues writes an entity's fields into statement parameters 1 to 9, and the
 * readEntity methods read them back from a cursor in the same column order. The column indexes in
 * Properties, the CREATE TABLE column list, the bind positions and the cursor offsets must stay in
 * step, so a new column needs the same slot in each. The _id column is the key. After an insert,
 * greenDAO passes the row id to updateKeyAfterInsert, which stores it on the entity.
 */
package org.lanraro.sdk.internet;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.lanraro.sdk.setting.DaoSession;

/**
 * DAO for table "NODE".
 */
public class NodeDao extends AbstractDao<Node, Long> {

    public static final String TABLENAME = "NODE";

    /**
     * Properties of entity Node.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column index, which is the cursor offset used in
         * readEntity and one less than its bind position; the last argument is the SQL column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ParentId is the column that NodeDalImpl filters on and bulk-deletes by.
         */
        public final static Property ParentId = new Property(1, Long.class, "parentId", false, "PARENT_ID");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property DisplayOrder = new Property(3, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
        public final static Property IsEnabled = new Property(4, Boolean.class, "isEnabled", false, "IS_ENABLED");
        public final static Property NodeType = new Property(5, Integer.class, "nodeType", false, "NODE_TYPE");
        public final static Property IsVisible = new Property(6, Boolean.class, "isVisible", false, "IS_VISIBLE");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property MajorVersion = new Property(8, String.class, "majorVersion", false, "MAJOR_VERSION");
    }


    public NodeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * With this constructor getSession() returns the session, and NodeDalImpl.updateNodes needs
     * that session to run its transaction.
     */
    public NodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "NODE" and does
        // nothing when the table already exists; with false, it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a row id when parameter 1 is left NULL,
        // which happens when the entity's id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"NODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARENT_ID\" INTEGER," + // 1: parentId
                "\"COLOR\" TEXT," + // 2: color
                "\"DISPLAY_ORDER\" INTEGER," + // 3: displayOrder
                "\"IS_ENABLED\" INTEGER," + // 4: isEnabled
                "\"NODE_TYPE\" INTEGER," + // 5: nodeType
                "\"IS_VISIBLE\" INTEGER," + // 6: isVisible
                "\"TITLE\" TEXT," + // 7: title
                "\"MAJOR_VERSION\" TEXT);"); // 8: majorVersion
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "NODE", which does nothing when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Node entity) {
        // The statement is reused across entities, so bindings are cleared first. A null field is
        // then left unbound and written as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            stmt.bindLong(4, displayOrder);
        }
 
        Boolean isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            // Booleans are written as 1 or 0 in INTEGER columns; readEntity turns any non-zero
            // value back into true.
            stmt.bindLong(5, isEnabled ? 1L: 0L);
        }
 
        Integer nodeType = entity.getNodeType();
        if (nodeType != null) {
            stmt.bindLong(6, nodeType);
        }
 
        Boolean isVisible = entity.getIsVisible();
        if (isVisible != null) {
            stmt.bindLong(7, isVisible ? 1L: 0L);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String majorVersion = entity.getMajorVersion();
        if (majorVersion != null) {
            stmt.bindString(9, majorVersion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Node entity) {
        // Makes the same bindings as the DatabaseStatement overload above, for a raw Android
        // SQLiteStatement, so any column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            stmt.bindLong(4, displayOrder);
        }
 
        Boolean isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            stmt.bindLong(5, isEnabled ? 1L: 0L);
        }
 
        Integer nodeType = entity.getNodeType();
        if (nodeType != null) {
            stmt.bindLong(6, nodeType);
        }
 
        Boolean isVisible = entity.getIsVisible();
        if (isVisible != null) {
            stmt.bindLong(7, isVisible ? 1L: 0L);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String majorVersion = entity.getMajorVersion();
        if (majorVersion != null) {
            stmt.bindString(9, majorVersion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset + 0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Node readEntity(Cursor cursor, int offset) {
        // offset is where the NODE columns begin in the cursor row, so each field reads offset
        // plus its Property index; with offset 0, for example, title comes from column 7. Each
        // NULL column becomes null rather than 0 or false.
        Node entity = new Node( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // displayOrder
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isEnabled
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // nodeType
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isVisible
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // majorVersion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Node entity, int offset) {
        // Refills an existing entity in place using the same column mapping, overwriting every
        // field, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsEnabled(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setNodeType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsVisible(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMajorVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Node entity, long rowId) {
        // Stores the row id SQLite assigned, so an entity inserted with a null id has its id set
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Node entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Node entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws; true means the
        // entity already has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets stored Node rows be updated by key.
        return true;
    }
    
}
