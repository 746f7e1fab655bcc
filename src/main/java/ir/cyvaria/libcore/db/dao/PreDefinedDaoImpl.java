/*
 * Implements the pre_defined queries with statements built once per DAO instance. Inserts skip
 * rows that clash with stored ones, update rewrites the row chosen by preDefinedId, and reads map
 * the four columns into PreDefinedEntity objects. Every write runs in its own transaction and
 * commits only when the statement finishes without throwing. Reads bind into pooled queries and
 * release them with the cursor once the rows are copied out.
 */
package ir.cyvaria.libcore.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.cyvaria.libcore.db.entity.PreDefinedEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PreDefinedDaoImpl implements PreDefinedDao {
    private final RoomDatabase __db;

    /**
     * Shared by insert and insertAll; with OR IGNORE a clashing entity leaves the stored row
     * untouched instead of failing the call.
     */
    private final EntityInsertionAdapter<PreDefinedEntity> __insertionAdapterOfPreDefinedEntity;

    /**
     * Used by update; it binds preDefinedId both as the value written and as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<PreDefinedEntity> __updateAdapterOfPreDefinedEntity;

    public PreDefinedDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPreDefinedEntity = new EntityInsertionAdapter<PreDefinedEntity>(__db) {
            // nullif turns a preDefinedId of 0 into NULL, so a fresh entity is stored without a
            // caller-chosen key. With OR IGNORE, an entity whose non-zero id already exists is
            // skipped, and the stored number, amount and catId stay as they were.
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `pre_defined` (`preDefinedId`,`number`,`amount`,`catId`) VALUES (nullif(?, 0),?,?,?)";
            }

            // number is the only value with a NULL path; amount and catId are bound straight as
            // longs.
            @Override
            public void bind(SupportSQLiteStatement stmt, PreDefinedEntity value) {
                stmt.bindLong(1, value.getPreDefinedId());
                if (value.getNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNumber());
                }
                stmt.bindLong(3, value.getAmount());
                stmt.bindLong(4, value.getCatId());
            }
        };
        new EntityDeletionOrUpdateAdapter<PreDefinedEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pre_defined` WHERE `preDefinedId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PreDefinedEntity value) {
                stmt.bindLong(1, value.getPreDefinedId());
            }
        };
        this.__updateAdapterOfPreDefinedEntity = new EntityDeletionOrUpdateAdapter<PreDefinedEntity>(__db) {
            // Position 5 repeats preDefinedId for the WHERE clause, so the matched row keeps its
            // key while the other three columns are overwritten. OR ABORT makes a constraint clash
            // throw, which rolls back update's transaction. An id with no matching row changes
            // nothing and raises no error.
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `pre_defined` SET `preDefinedId` = ?,`number` = ?,`amount` = ?,`catId` = ? WHERE `preDefinedId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PreDefinedEntity value) {
                stmt.bindLong(1, value.getPreDefinedId());
                if (value.getNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNumber());
                }
                stmt.bindLong(3, value.getAmount());
                stmt.bindLong(4, value.getCatId());
                stmt.bindLong(5, value.getPreDefinedId());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pre_defined";
                return _query;
            }
        };
    }

    /**
     * Writes the list in one transaction. Entries that clash are skipped one by one while the rest
     * are still written; when two entries clash with each other, the first one stays. Any
     * exception rolls back the whole batch.
     */
    @Override
    public void insertAll(List<PreDefinedEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPreDefinedEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * No ORDER BY, so rows come back in the order SQLite returns them; an empty table gives an
     * empty list.
     */
    @Override
    public List<PreDefinedEntity> getAll() {
        final String _sql = "SELECT * FROM pre_defined";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPreDefinedId = CursorUtil.getColumnIndexOrThrow(_cursor, "preDefinedId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final List<PreDefinedEntity> _result = new ArrayList<PreDefinedEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PreDefinedEntity _item;
                final long _tmpPreDefinedId;
                _tmpPreDefinedId = _cursor.getLong(_cursorIndexOfPreDefinedId);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                final long _tmpCatId;
                _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
                _item = new PreDefinedEntity(_tmpPreDefinedId, _tmpNumber, _tmpAmount, _tmpCatId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the update through handle inside a transaction; the count of changed rows is discarded,
     * so updating an absent row is silent.
     */
    @Override
    public void update(PreDefinedEntity preDefined) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPreDefinedEntity.handle(preDefined);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first row whose catId equals id, or null when none does. LIMIT 1 hides any other
     * rows with the same catId, and with no ORDER BY, which row comes first is not fixed.
     */
    @Override
    public PreDefinedEntity getByCatId(long id) {
        final String _sql = "SELECT * FROM pre_defined WHERE catId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPreDefinedId = CursorUtil.getColumnIndexOrThrow(_cursor, "preDefinedId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final PreDefinedEntity _result;
            // An empty result leaves moveToFirst false, and the method then returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpPreDefinedId;
                _tmpPreDefinedId = _cursor.getLong(_cursorIndexOfPreDefinedId);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                final long _tmpCatId;
                _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
                _result = new PreDefinedEntity(_tmpPreDefinedId, _tmpNumber, _tmpAmount, _tmpCatId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-entity form of insertAll, with the same skip-on-clash rule and its own transaction.
     */
    @Override
    public void insert(PreDefinedEntity preDefined) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPreDefinedEntity.insert(preDefined);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
