package ir.cyvaria.libcore.db.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;

import app.payment.model.DetailResponse;

import ir.cyvaria.libcore.db.DataConverter;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO for retry_purchases_table. One DataConverter instance turns purchaseDetail
 * between DetailResponse and JSON text, both for the insertion adapter and for both read methods.
 */
public final class RetryPurchaseDaoImpl implements RetryPurchaseDao {
    private final DataConverter converter = new DataConverter();

    private final androidx.room.RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<RetryPurchaseEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public RetryPurchaseDaoImpl(androidx.room.RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<RetryPurchaseEntity>(__db) {
            // An id of 0 is stored as NULL so SQLite assigns a new retryPurchaseId.
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose retryPurchaseId already exists instead
                // of failing or adding a duplicate.
                return "INSERT OR REPLACE INTO `retry_purchases_table` (`retryPurchaseId`,`purchaseDetail`,`createDateTimeStamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RetryPurchaseEntity value) {
                // Bind indexes must follow the column list in the SQL above: 1 is the id, 2 the
                // detail JSON, 3 the timestamp.
                statement.bindLong(1, value.getRetryPurchaseId());
                final String _tmp = converter.detailResponseToJson(value.getPurchaseDetail());
                // A null converter result is stored as SQL NULL in purchaseDetail.
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, value.getCreateDateTimeStamp());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // An id with no matching row deletes nothing and raises no error.
                final String _query = "DELETE FROM retry_purchases_table WHERE retryPurchaseId = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM retry_purchases_table";
                return _query;
            }
        };
    }

    /**
     * Clears every row. The shared statement is handed back in the finally block, so it is
     * released even when execution throws.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void deleteById(long id) {
        database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        // The statement object is shared between calls, so each call binds its own id before
        // running it.
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * The finally block runs whether or not the adapter call throws.
     */
    @Override
    public void insert(RetryPurchaseEntity retryPurchaseEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(retryPurchaseEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<RetryPurchaseEntity> getAll() {
        // Rows come back by descending retryPurchaseId, not by createDateTimeStamp.
        final String _sql = "SELECT * FROM retry_purchases_table ORDER BY retryPurchaseId DESC";
        // Zero bind arguments, because this SQL has no placeholders.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfRetryPurchaseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retryPurchaseId");
            final int _cursorIndexOfPurchaseDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDetail");
            final int _cursorIndexOfCreateDateTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDateTimeStamp");
            // An empty table gives an empty list, never null. The capacity is the row count.
            final List<RetryPurchaseEntity> _result = new ArrayList<RetryPurchaseEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpRetryPurchaseId;
                _tmpRetryPurchaseId = _cursor.getLong(_cursorIndexOfRetryPurchaseId);
                final DetailResponse _tmpPurchaseDetail;
                final String _tmp;
                // A NULL purchaseDetail column reaches the converter as null.
                _tmp = _cursor.getString(_cursorIndexOfPurchaseDetail);
                _tmpPurchaseDetail = converter.jsonToDetailResponse(_tmp);
                final long _tmpCreateDateTimeStamp;
                _tmpCreateDateTimeStamp = _cursor.getLong(_cursorIndexOfCreateDateTimeStamp);
                final RetryPurchaseEntity _item = new RetryPurchaseEntity(_tmpRetryPurchaseId,_tmpPurchaseDetail,_tmpCreateDateTimeStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in finally, so a throwing conversion does not leave it open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RetryPurchaseEntity getById(long id) {
        final String _sql = "SELECT * FROM retry_purchases_table WHERE retryPurchaseId = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfRetryPurchaseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retryPurchaseId");
            final int _cursorIndexOfPurchaseDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDetail");
            final int _cursorIndexOfCreateDateTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createDateTimeStamp");
            final RetryPurchaseEntity _result;
            // Only the first matching row is read.
            if(_cursor.moveToFirst()) {
                final long _tmpRetryPurchaseId;
                _tmpRetryPurchaseId = _cursor.getLong(_cursorIndexOfRetryPurchaseId);
                final DetailResponse _tmpPurchaseDetail;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfPurchaseDetail);
                _tmpPurchaseDetail = converter.jsonToDetailResponse(_tmp);
                final long _tmpCreateDateTimeStamp;
                _tmpCreateDateTimeStamp = _cursor.getLong(_cursorIndexOfCreateDateTimeStamp);
                _result = new RetryPurchaseEntity(_tmpRetryPurchaseId,_tmpPurchaseDetail,_tmpCreateDateTimeStamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
