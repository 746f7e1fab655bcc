/*
 * Persists Card rows in cards_table, where each card's bank is stored flat in the same row as five
 * bank columns. The constructor builds insert, delete and update adapters, plus a reusable
 * statement that resets primaryCard. Each write method wraps its work in its own transaction, so
 * two calls such as a reset followed by an update do not form one atomic step. getAll and
 * findByPan share the same row-to-Card mapping, including the rule for when a Bank is rebuilt. All
 * methods block and refuse to run inside a suspending transaction.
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

import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.Card;

import java.util.ArrayList;
import java.util.List;

public final class CardDaoImpl implements CardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Card> __insertionAdapterOfCard;

  private final EntityDeletionOrUpdateAdapter<Card> __deletionAdapterOfCard;

  private final EntityDeletionOrUpdateAdapter<Card> __updateAdapterOfCard;

  /**
   * This statement is compiled once and reused by clearPrimaryCards. Each use must acquire it and
   * then release it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPrimaryCards;

  public CardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert writes eight columns, and bind fills placeholders 1 to 8 in the same order.
    // nullif maps a cardId of 0 to NULL, so a new card gets a key from the table. An existing
    // cardId such as 5 replaces row 5 under OR REPLACE, including its bank columns.
    this.__insertionAdapterOfCard = new EntityInsertionAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cards_table` (`cardId`,`pan`,`primaryCard`,`bankId`,`name`,`englishName`,`cardNumberPattern`,`logoResId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        stmt.bindLong(1, value.getCardId());
        if (value.getPan() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPan());
        }
        // primaryCard is stored as a plain integer. clearPrimaryCards later sets it to 0 on every
        // row.
        stmt.bindLong(3, value.getPrimaryCard());
        final Bank _tmpBank = value.getBank();
        // The embedded bank fills placeholders 4 to 8. A card with no bank binds NULL to all five,
        // which the readers treat as having no bank.
        if (_tmpBank != null) {
          stmt.bindLong(4, _tmpBank.getBankId());
          if (_tmpBank.getName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpBank.getName());
          }
          if (_tmpBank.getEnglishName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpBank.getEnglishName());
          }
          if (_tmpBank.getCardNumberPattern() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBank.getCardNumberPattern());
          }
          if (_tmpBank.getLogoResId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpBank.getLogoResId());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    // The delete matches only by cardId, so every other field of the passed Card is ignored. If
    // the id matches no row, nothing is deleted.
    this.__deletionAdapterOfCard = new EntityDeletionOrUpdateAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cards_table` WHERE `cardId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        stmt.bindLong(1, value.getCardId());
      }
    };
    // The update rewrites all eight columns of the row whose cardId matches. The id is bound
    // twice, at placeholder 1 for SET and at 9 for WHERE, so the row keeps its key. OR ABORT makes
    // a constraint conflict throw, and the surrounding transaction then rolls back.
    this.__updateAdapterOfCard = new EntityDeletionOrUpdateAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cards_table` SET `cardId` = ?,`pan` = ?,`primaryCard` = ?,`bankId` = ?,`name` = ?,`englishName` = ?,`cardNumberPattern` = ?,`logoResId` = ? WHERE `cardId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        stmt.bindLong(1, value.getCardId());
        if (value.getPan() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPan());
        }
        stmt.bindLong(3, value.getPrimaryCard());
        // The bank is flattened the same way as in the insert adapter, so inserts and updates
        // leave the same column layout.
        final Bank _tmpBank = value.getBank();
        if (_tmpBank != null) {
          stmt.bindLong(4, _tmpBank.getBankId());
          if (_tmpBank.getName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpBank.getName());
          }
          if (_tmpBank.getEnglishName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpBank.getEnglishName());
          }
          if (_tmpBank.getCardNumberPattern() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBank.getCardNumberPattern());
          }
          if (_tmpBank.getLogoResId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpBank.getLogoResId());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Placeholder 9 selects the row to change. If no row holds this cardId, nothing changes
        // and no error is raised.
        stmt.bindLong(9, value.getCardId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cards_table";
        return _query;
      }
    };
    // Sets primaryCard to 0 on all rows at once, since there is no WHERE clause.
    this.__preparedStmtOfClearPrimaryCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cards_table SET primaryCard = 0";
        return _query;
      }
    };
  }

  @Override
  public List<Card> getAll() {
    final String _sql = "SELECT * FROM cards_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfPrimaryCard = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCard");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
      final int _cursorIndexOfCardNumberPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumberPattern");
      final int _cursorIndexOfLogoResId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResId");
      // Pre-sizing from getCount avoids regrowth. An empty table yields an empty list, never null.
      // The query has no ORDER BY, so rows come back in no guaranteed order.
      final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Card _item;
        final long _tmpCardId;
        _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final int _tmpPrimaryCard;
        _tmpPrimaryCard = _cursor.getInt(_cursorIndexOfPrimaryCard);
        final Bank _tmpBank;
        // A Bank is built when any of its five columns is non-null, and left null only when all
        // five are null. This matches how the adapters write a missing bank. For example, a row
        // with only a name set still yields a Bank.
        if (!(_cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEnglishName) && _cursor.isNull(_cursorIndexOfCardNumberPattern) && _cursor.isNull(_cursorIndexOfLogoResId))) {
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
          _tmpBank = new Bank(_tmpBankId,_tmpName,_tmpEnglishName,_tmpCardNumberPattern,_tmpLogoResId);
        } else {
          _tmpBank = null;
        }
        // Card's constructor takes the bank before primaryCard, unlike the column order, so these
        // arguments follow the constructor and not the table.
        _item = new Card(_tmpCardId,_tmpPan,_tmpBank,_tmpPrimaryCard);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction is not marked successful and endTransaction rolls it
      // back.
      __insertionAdapterOfCard.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is ignored, so updating a card that is not stored finishes
      // silently.
      __updateAdapterOfCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPrimaryCards() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in finally after
    // the transaction ends, so it returns for reuse even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPrimaryCards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPrimaryCards.release(_stmt);
    }
  }

  @Override
  public Card findByPan(final String pan) {
    // Compares pan by equality. A null pan binds NULL, which matches no row, so the result is
    // null. If several cards share a pan, LIMIT 1 returns an unspecified one.
    final String _sql = "SELECT * FROM cards_table WHERE pan = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfPrimaryCard = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCard");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
      final int _cursorIndexOfCardNumberPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumberPattern");
      final int _cursorIndexOfLogoResId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResId");
      final Card _result;
      // Uses the same mapping as getAll, but returns null instead of a Card when no row matches.
      if(_cursor.moveToFirst()) {
        final long _tmpCardId;
        _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final int _tmpPrimaryCard;
        _tmpPrimaryCard = _cursor.getInt(_cursorIndexOfPrimaryCard);
        final Bank _tmpBank;
        if (!(_cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEnglishName) && _cursor.isNull(_cursorIndexOfCardNumberPattern) && _cursor.isNull(_cursorIndexOfLogoResId))) {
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
          _tmpBank = new Bank(_tmpBankId,_tmpName,_tmpEnglishName,_tmpCardNumberPattern,_tmpLogoResId);
        } else {
          _tmpBank = null;
        }
        _result = new Card(_tmpCardId,_tmpPan,_tmpBank,_tmpPrimaryCard);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
