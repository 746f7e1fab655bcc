/*
 * Backs the phone-number table with statements compiled once per DAO instance. Inserts replace
 * clashing rows, deletes match the row's _id, and both reads map the _id and phoneNumber columns
 * into PhoneNumberEntity objects. Insert and delete each run in their own transaction and roll
 * back if the statement throws. Reads use pooled queries that are released together with their
 * cursor.
 */
package ir.cyvaria.libcore.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PhoneNumberDaoImpl implements PhoneNumberDao {
    private final RoomDatabase __db;

    /**
     * Reused by insert; it binds _id first, then phoneNumber.
     */
    private final EntityInsertionAdapter<PhoneNumberEntity> __insertionAdapterOfPhoneNumberEntity;

    /**
     * Reused by delete; only the entity's id is bound, so its phoneNumber plays no part in
     * choosing the row to remove.
     */
    private final EntityDeletionOrUpdateAdapter<PhoneNumberEntity> __deletionAdapterOfPhoneNumberEntity;

    public PhoneNumberDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPhoneNumberEntity = new EntityInsertionAdapter<PhoneNumberEntity>(__db) {
            // nullif(?, 0) writes NULL instead of 0 into _id, so an entity with id 0 is stored
            // without a caller-chosen key. An entity with id 7 writes _id 7 and, under OR REPLACE,
            // replaces any stored row it clashes with.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `phone_number_table` (`_id`,`phoneNumber`) VALUES (nullif(?, 0),?)";
            }

            // A null phoneNumber is written as SQL NULL through bindNull; the id is always bound
            // as a number.
            @Override
            public void bind(SupportSQLiteStatement stmt, PhoneNumberEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhoneNumber());
                }
            }
        };
        this.__deletionAdapterOfPhoneNumberEntity = new EntityDeletionOrUpdateAdapter<PhoneNumberEntity>(__db) {
            // Matches on _id alone, so an entity whose id is not in the table deletes nothing.
            @Override
            public String createQuery() {
                return "DELETE FROM `phone_number_table` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhoneNumberEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<PhoneNumberEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `phone_number_table` SET `_id` = ?,`phoneNumber` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhoneNumberEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhoneNumber());
                }
                stmt.bindLong(3, value.getId());
            }
        };
    }

    /**
     * Finds one entity by exact number, or returns null when none matches. A null argument is
     * bound as NULL, and since phoneNumber = NULL is never true in SQL, that case returns null as
     * well.
     */
    @Override
    public PhoneNumberEntity getByPhoneNumber(String phoneNumber) {
        final String _sql = "SELECT * FROM phone_number_table WHERE phoneNumber = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (phoneNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phoneNumber);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final PhoneNumberEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _result = new PhoneNumberEntity(_tmpId, _tmpPhoneNumber);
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
     * Reads every stored number with no ORDER BY, so the order is whatever SQLite returns; an
     * empty table gives an empty list.
     */
    @Override
    public List<PhoneNumberEntity> getAll() {
        final String _sql = "SELECT * FROM phone_number_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final List<PhoneNumberEntity> _result = new ArrayList<PhoneNumberEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PhoneNumberEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _item = new PhoneNumberEntity(_tmpId, _tmpPhoneNumber);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes by key inside a transaction. The affected-row count from handle is discarded, so
     * removing a row that is already gone passes silently.
     */
    @Override
    public void delete(PhoneNumberEntity t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPhoneNumberEntity.handle(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one entity in its own transaction; an exception skips setTransactionSuccessful, so
     * endTransaction rolls the insert back.
     */
    @Override
    public void insert(PhoneNumberEntity t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPhoneNumberEntity.insert(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
