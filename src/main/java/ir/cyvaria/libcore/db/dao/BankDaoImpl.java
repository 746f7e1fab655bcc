/*
 * Stores Bank rows in banks_table and reads them back, using a Room database passed in by the
 * caller. The constructor builds one insert adapter whose SQL fixes the column order. insertAll
 * runs that adapter over a list inside one transaction. findByCardNumberPattern runs a one-row
 * select and rebuilds a Bank from the cursor. Both methods block the calling thread and refuse to
 * run inside a suspending transaction.
 */
package ir.cyvaria.libcore.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.cyvaria.libcore.db.entity.Bank;

import java.util.List;

public final class BankDaoImpl implements BankDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bank> __insertionAdapterOfBank;

  public BankDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert writes five columns in the order listed here, and bind must fill placeholders 1
    // to 5 in that same order. nullif turns a bankId of 0 into NULL, so such a bank gets a new key
    // from the table. A non-zero id such as 12 overwrites the row already holding key 12, because
    // of OR REPLACE.
    this.__insertionAdapterOfBank = new EntityInsertionAdapter<Bank>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banks_table` (`bankId`,`name`,`englishName`,`cardNumberPattern`,`logoResId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bank value) {
        stmt.bindLong(1, value.getBankId());
        // Each nullable text field binds NULL when it is missing, not an empty string.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEnglishName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnglishName());
        }
        if (value.getCardNumberPattern() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardNumberPattern());
        }
        if (value.getLogoResId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogoResId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM banks_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Bank> banks) {
    // Throws if the caller is inside a suspending transaction, where this blocking work is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBank.insert(banks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Bank findByCardNumberPattern(final String pattern) {
    // Matches the pattern column by plain equality, not as a regex or LIKE. A null argument binds
    // NULL, and NULL = NULL is never true in SQL, so a null pattern finds nothing. With duplicate
    // patterns, the lack of ORDER BY leaves the chosen row undefined.
    final String _sql = "SELECT * FROM banks_table WHERE cardNumberPattern = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups by name throw if a column is absent, so a renamed column fails here instead
      // of reading the wrong field.
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
      final int _cursorIndexOfCardNumberPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumberPattern");
      final int _cursorIndexOfLogoResId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResId");
      final Bank _result;
      // With no matching row the result is null, so callers must handle a missing bank.
      if(_cursor.moveToFirst()) {
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEnglishName;
        _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
        final String _tmpCardNumberPattern;
        _tmpCardNumberPattern = _cursor.getString(_cursorIndexOfCardNumberPattern);
        final String _tmpLogoResId;
        _tmpLogoResId = _cursor.getString(_cursorIndexOfLogoResId);
        _result = new Bank(_tmpBankId,_tmpName,_tmpEnglishName,_tmpCardNumberPattern,_tmpLogoResId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws, so the query
      // object can be reused.
      _cursor.close();
      _statement.release();
    }
  }
}
