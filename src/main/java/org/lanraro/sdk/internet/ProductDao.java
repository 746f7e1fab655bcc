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
 * DAO for table "PRODUCT".
 */
public class ProductDao extends AbstractDao<Product, Long> {

    public static final String TABLENAME = "PRODUCT";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property DisplayOrder = new Property(2, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property GroupName = new Property(4, String.class, "groupName", false, "GROUP_NAME");
        public final static Property IsEnabled = new Property(5, Boolean.class, "isEnabled", false, "IS_ENABLED");
        public final static Property IsVisible = new Property(6, Boolean.class, "isVisible", false, "IS_VISIBLE");
        public final static Property RawPrice = new Property(7, Long.class, "rawPrice", false, "RAW_PRICE");
        public final static Property Vat = new Property(8, Integer.class, "vat", false, "VAT");
        public final static Property DurationText = new Property(9, String.class, "durationText", false, "DURATION_TEXT");
        public final static Property SimTypeText = new Property(10, String.class, "simTypeText", false, "SIM_TYPE_TEXT");
        public final static Property RealPrice = new Property(11, Long.class, "realPrice", false, "REAL_PRICE");
        public final static Property TrafficTitle = new Property(12, String.class, "trafficTitle", false, "TRAFFIC_TITLE");
        public final static Property NodeId = new Property(13, Long.class, "nodeId", false, "NODE_ID");
        public final static Property ManufacturerId = new Property(14, Integer.class, "manufacturerId", false, "MANUFACTURER_ID");
        public final static Property GroupDisplayOrder = new Property(15, Integer.class, "groupDisplayOrder", false, "GROUP_DISPLAY_ORDER");
    }


    public ProductDao(DaoConfig config) {
        super(config);
    }
    
    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"DISPLAY_ORDER\" INTEGER," + // 2: displayOrder
                "\"TITLE\" TEXT," + // 3: title
                "\"GROUP_NAME\" TEXT," + // 4: groupName
                "\"IS_ENABLED\" INTEGER," + // 5: isEnabled
                "\"IS_VISIBLE\" INTEGER," + // 6: isVisible
                "\"RAW_PRICE\" INTEGER," + // 7: rawPrice
                "\"VAT\" INTEGER," + // 8: vat
                "\"DURATION_TEXT\" TEXT," + // 9: durationText
                "\"SIM_TYPE_TEXT\" TEXT," + // 10: simTypeText
                "\"REAL_PRICE\" INTEGER," + // 11: realPrice
                "\"TRAFFIC_TITLE\" TEXT," + // 12: trafficTitle
                "\"NODE_ID\" INTEGER," + // 13: nodeId
                "\"MANUFACTURER_ID\" INTEGER," + // 14: manufacturerId
                "\"GROUP_DISPLAY_ORDER\" INTEGER);"); // 15: groupDisplayOrder
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Product entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            stmt.bindLong(3, displayOrder);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
 
        Boolean isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            stmt.bindLong(6, isEnabled ? 1L: 0L);
        }
 
        Boolean isVisible = entity.getIsVisible();
        if (isVisible != null) {
            stmt.bindLong(7, isVisible ? 1L: 0L);
        }
 
        Long rawPrice = entity.getRawPrice();
        if (rawPrice != null) {
            stmt.bindLong(8, rawPrice);
        }
 
        Integer vat = entity.getVat();
        if (vat != null) {
            stmt.bindLong(9, vat);
        }
 
        String durationText = entity.getDurationText();
        if (durationText != null) {
            stmt.bindString(10, durationText);
        }
 
        String simTypeText = entity.getSimTypeText();
        if (simTypeText != null) {
            stmt.bindString(11, simTypeText);
        }
 
        Long realPrice = entity.getRealPrice();
        if (realPrice != null) {
            stmt.bindLong(12, realPrice);
        }
 
        String trafficTitle = entity.getTrafficTitle();
        if (trafficTitle != null) {
            stmt.bindString(13, trafficTitle);
        }
 
        Long nodeId = entity.getNodeId();
        if (nodeId != null) {
            stmt.bindLong(14, nodeId);
        }
 
        Integer manufacturerId = entity.getManufacturerId();
        if (manufacturerId != null) {
            stmt.bindLong(15, manufacturerId);
        }
 
        Integer groupDisplayOrder = entity.getGroupDisplayOrder();
        if (groupDisplayOrder != null) {
            stmt.bindLong(16, groupDisplayOrder);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Product entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            stmt.bindLong(3, displayOrder);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
 
        Boolean isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            stmt.bindLong(6, isEnabled ? 1L: 0L);
        }
 
        Boolean isVisible = entity.getIsVisible();
        if (isVisible != null) {
            stmt.bindLong(7, isVisible ? 1L: 0L);
        }
 
        Long rawPrice = entity.getRawPrice();
        if (rawPrice != null) {
            stmt.bindLong(8, rawPrice);
        }
 
        Integer vat = entity.getVat();
        if (vat != null) {
            stmt.bindLong(9, vat);
        }
 
        String durationText = entity.getDurationText();
        if (durationText != null) {
            stmt.bindString(10, durationText);
        }
 
        String simTypeText = entity.getSimTypeText();
        if (simTypeText != null) {
            stmt.bindString(11, simTypeText);
        }
 
        Long realPrice = entity.getRealPrice();
        if (realPrice != null) {
            stmt.bindLong(12, realPrice);
        }
 
        String trafficTitle = entity.getTrafficTitle();
        if (trafficTitle != null) {
            stmt.bindString(13, trafficTitle);
        }
 
        Long nodeId = entity.getNodeId();
        if (nodeId != null) {
            stmt.bindLong(14, nodeId);
        }
 
        Integer manufacturerId = entity.getManufacturerId();
        if (manufacturerId != null) {
            stmt.bindLong(15, manufacturerId);
        }
 
        Integer groupDisplayOrder = entity.getGroupDisplayOrder();
        if (groupDisplayOrder != null) {
            stmt.bindLong(16, groupDisplayOrder);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Product readEntity(Cursor cursor, int offset) {
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // displayOrder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupName
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isEnabled
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isVisible
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // rawPrice
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // vat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // durationText
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // simTypeText
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // realPrice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trafficTitle
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // nodeId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // manufacturerId
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // groupDisplayOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDisplayOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsEnabled(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsVisible(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setRawPrice(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setVat(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDurationText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSimTypeText(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRealPrice(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTrafficTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNodeId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setManufacturerId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setGroupDisplayOrder(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Product entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Product entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Product entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
