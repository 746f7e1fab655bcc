package org.lanraro.sdk.product.bolton;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.lanraro.sdk.setting.DaoSession;

/**
 * DAO for table "BOLTON_PRODUCT".
 */
public class BoltonProductDao extends AbstractDao<BoltonProduct, Long> {

    public static final String TABLENAME = "BOLTON_PRODUCT";

    /**
     * Properties of entity BoltonProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DurationTitle = new Property(1, String.class, "durationTitle", false, "DURATION_TITLE");
        public final static Property DisplayOrder = new Property(2, int.class, "displayOrder", false, "DISPLAY_ORDER");
        public final static Property ProductId = new Property(3, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property RawPrice = new Property(4, Integer.class, "rawPrice", false, "RAW_PRICE");
        public final static Property Call = new Property(5, String.class, "call", false, "CALL");
        public final static Property Internet = new Property(6, String.class, "internet", false, "INTERNET");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Sms = new Property(8, String.class, "sms", false, "SMS");
        public final static Property VatAmount = new Property(9, Integer.class, "vatAmount", false, "VAT_AMOUNT");
        public final static Property LevelAId = new Property(10, Integer.class, "levelAId", false, "LEVEL_AID");
        public final static Property LevelATitle = new Property(11, String.class, "levelATitle", false, "LEVEL_ATITLE");
        public final static Property LevelBId = new Property(12, Integer.class, "levelBId", false, "LEVEL_BID");
        public final static Property LevelBTitle = new Property(13, String.class, "levelBTitle", false, "LEVEL_BTITLE");
        public final static Property IsActive = new Property(14, Boolean.class, "isActive", false, "IS_ACTIVE");
    }


    public BoltonProductDao(DaoConfig config) {
        super(config);
    }
    
    public BoltonProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOLTON_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DURATION_TITLE\" TEXT," + // 1: durationTitle
                "\"DISPLAY_ORDER\" INTEGER NOT NULL," + // 2: displayOrder
                "\"PRODUCT_ID\" INTEGER," + // 3: productId
                "\"RAW_PRICE\" INTEGER," + // 4: rawPrice
                "\"CALL\" TEXT," + // 5: call
                "\"INTERNET\" TEXT," + // 6: internet
                "\"TITLE\" TEXT," + // 7: title
                "\"SMS\" TEXT," + // 8: sms
                "\"VAT_AMOUNT\" INTEGER," + // 9: vatAmount
                "\"LEVEL_AID\" INTEGER," + // 10: levelAId
                "\"LEVEL_ATITLE\" TEXT," + // 11: levelATitle
                "\"LEVEL_BID\" INTEGER," + // 12: levelBId
                "\"LEVEL_BTITLE\" TEXT," + // 13: levelBTitle
                "\"IS_ACTIVE\" INTEGER);"); // 14: isActive
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOLTON_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BoltonProduct entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String durationTitle = entity.getDurationTitle();
        if (durationTitle != null) {
            stmt.bindString(2, durationTitle);
        }
        stmt.bindLong(3, entity.getDisplayOrder());
 
        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(4, productId);
        }
 
        Integer rawPrice = entity.getRawPrice();
        if (rawPrice != null) {
            stmt.bindLong(5, rawPrice);
        }
 
        String call = entity.getCall();
        if (call != null) {
            stmt.bindString(6, call);
        }
 
        String internet = entity.getInternet();
        if (internet != null) {
            stmt.bindString(7, internet);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String sms = entity.getSms();
        if (sms != null) {
            stmt.bindString(9, sms);
        }
 
        Integer vatAmount = entity.getVatAmount();
        if (vatAmount != null) {
            stmt.bindLong(10, vatAmount);
        }
 
        Integer levelAId = entity.getLevelAId();
        if (levelAId != null) {
            stmt.bindLong(11, levelAId);
        }
 
        String levelATitle = entity.getLevelATitle();
        if (levelATitle != null) {
            stmt.bindString(12, levelATitle);
        }
 
        Integer levelBId = entity.getLevelBId();
        if (levelBId != null) {
            stmt.bindLong(13, levelBId);
        }
 
        String levelBTitle = entity.getLevelBTitle();
        if (levelBTitle != null) {
            stmt.bindString(14, levelBTitle);
        }
 
        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindLong(15, isActive ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BoltonProduct entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String durationTitle = entity.getDurationTitle();
        if (durationTitle != null) {
            stmt.bindString(2, durationTitle);
        }
        stmt.bindLong(3, entity.getDisplayOrder());
 
        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(4, productId);
        }
 
        Integer rawPrice = entity.getRawPrice();
        if (rawPrice != null) {
            stmt.bindLong(5, rawPrice);
        }
 
        String call = entity.getCall();
        if (call != null) {
            stmt.bindString(6, call);
        }
 
        String internet = entity.getInternet();
        if (internet != null) {
            stmt.bindString(7, internet);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String sms = entity.getSms();
        if (sms != null) {
            stmt.bindString(9, sms);
        }
 
        Integer vatAmount = entity.getVatAmount();
        if (vatAmount != null) {
            stmt.bindLong(10, vatAmount);
        }
 
        Integer levelAId = entity.getLevelAId();
        if (levelAId != null) {
            stmt.bindLong(11, levelAId);
        }
 
        String levelATitle = entity.getLevelATitle();
        if (levelATitle != null) {
            stmt.bindString(12, levelATitle);
        }
 
        Integer levelBId = entity.getLevelBId();
        if (levelBId != null) {
            stmt.bindLong(13, levelBId);
        }
 
        String levelBTitle = entity.getLevelBTitle();
        if (levelBTitle != null) {
            stmt.bindString(14, levelBTitle);
        }
 
        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindLong(15, isActive ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BoltonProduct readEntity(Cursor cursor, int offset) {
        BoltonProduct entity = new BoltonProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // durationTitle
            cursor.getInt(offset + 2), // displayOrder
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // productId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rawPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // call
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // internet
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sms
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // vatAmount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // levelAId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // levelATitle
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // levelBId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // levelBTitle
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0 // isActive
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BoltonProduct entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDurationTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayOrder(cursor.getInt(offset + 2));
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRawPrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCall(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInternet(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSms(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVatAmount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLevelAId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLevelATitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLevelBId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setLevelBTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsActive(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BoltonProduct entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BoltonProduct entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(BoltonProduct entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
