/*
 * Persists NodeDetailEntity rows in details_table, looked up and deleted by a productId and nodeId
 * pair. Plain fields map one-to-one onto columns, and booleans are stored as 1 or 0. Structured
 * fields pass through a DataConverter into text on write and back on read: the product detail, the
 * payment detail, four string lists and the repeat-purchase detail. Each write opens its own
 * transaction. The 32 columns appear in four places that must stay aligned: the insert column
 * list, the bind indexes, the cursor index lookups and the constructor call.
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

import ir.cyvaria.libcore.db.DataConverter;
import ir.cyvaria.libcore.db.entity.NodeDetailEntity;

import app.payment.model.RepeatPurchaseDetail;

import java.util.List;

public final class DetailsDaoImpl implements DetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NodeDetailEntity> __insertionAdapterOfNodeDetailEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductAndNode;

  /**
   * One converter serves both the insert adapter and the reader. Field initializers run before the
   * constructor body, so it exists before the adapter is created.
   */
  private final DataConverter converters = new DataConverter();

  public DetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif maps an _id of 0 to NULL, so the row gets a new key from the table. A non-zero _id
    // such as 40 overwrites row 40 under OR REPLACE. Placeholders 1 to 32 follow the column list
    // exactly, so adding a column means shifting every later bind index.
    this.__insertionAdapterOfNodeDetailEntity = new EntityInsertionAdapter<NodeDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `details_table` (`_id`,`productId`,`nodeId`,`isFixedAmount`,`isAmountVisible`,`preDefinedNumber`,`preDefinedAmount`,`currency`,`minAcceptableAmount`,`maxAcceptableAmount`,`phoneNumberDescription`,`amountDescription`,`pageTitle`,`titleColor`,`productTitle`,`productDesc`,`pageIcon`,`isDetailVisible`,`productDetail`,`paymentDetail`,`paymentMethod`,`ussdString`,`walletBalance`,`fixedPrice`,`vatPercent`,`pageTitleTextColor`,`exclusivePrefixes`,`forbiddenPrefixes`,`acceptablePrefixes`,`restrictedPrices`,`catId`,`repeatPurchaseDetail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeDetailEntity value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getNodeId());
        // Booleans are written as 1 for true and 0 for false, and the reader turns any non-zero
        // value back into true.
        final int _tmp;
        _tmp = value.isFixedAmount() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAmountVisible() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Nullable text fields bind NULL when absent, so a missing value is never stored as an
        // empty string.
        if (value.getPreDefinedNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreDefinedNumber());
        }
        // The amount fields go through bindLong as 64-bit integers. This covers the predefined
        // amount, the min and max bounds, the wallet balance and the fixed price.
        stmt.bindLong(7, value.getPreDefinedAmount());
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        stmt.bindLong(9, value.getMinAcceptableAmount());
        stmt.bindLong(10, value.getMaxAcceptableAmount());
        if (value.getPhoneNumberDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhoneNumberDescription());
        }
        if (value.getAmountDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAmountDescription());
        }
        if (value.getPageTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPageTitle());
        }
        if (value.getTitleColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitleColor());
        }
        if (value.getProductTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductTitle());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductDesc());
        }
        if (value.getPageIcon() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPageIcon());
        }
        final int _tmp_2;
        _tmp_2 = value.isDetailVisible() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        // The converter turns the product detail into text. When the converter returns null, the
        // column is set to NULL.
        final String _tmp_3 = converters.fromProductDetail(value.getProductDetail());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        final String _tmp_4 = converters.fromPaymentDetail(value.getPaymentDetail());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        stmt.bindLong(21, value.getPaymentMethod());
        if (value.getUssdString() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUssdString());
        }
        stmt.bindLong(23, value.getWalletBalance());
        stmt.bindLong(24, value.getFixedPrice());
        // vatPercent is written through bindDouble but read back with getFloat, so after a round
        // trip it keeps only float precision.
        stmt.bindDouble(25, value.getVatPercent());
        if (value.getPageTitleTextColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPageTitleTextColor());
        }
        // All four prefix and price lists are encoded by the same fromStringList, so they share
        // one text format. A null result binds NULL.
        final String _tmp_5 = converters.fromStringList(value.getExclusivePrefixes());
        if (_tmp_5 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_5);
        }
        final String _tmp_6 = converters.fromStringList(value.getForbiddenPrefixes());
        if (_tmp_6 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_6);
        }
        final String _tmp_7 = converters.fromStringList(value.getAcceptablePrefixes());
        if (_tmp_7 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_7);
        }
        final String _tmp_8 = converters.fromStringList(value.getRestrictedPrices());
        if (_tmp_8 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_8);
        }
        stmt.bindLong(31, value.getCatId());
        // The last placeholder, 32, holds the converted repeat-purchase detail and closes the
        // column list.
        final String _tmp_9 = converters.fromRepeatPurchaseDetail(value.getRepeatPurchaseDetail());
        if (_tmp_9 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_9);
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM details_table";
        return _query;
      }
    };
    // This compiled delete is reused on every call. It removes every row with the given productId
    // and nodeId pair, not just one.
    this.__preparedStmtOfDeleteByProductAndNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM details_table WHERE productId = ? AND nodeId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<NodeDetailEntity> details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. An exception on any element skips
      // setTransactionSuccessful, so endTransaction rolls back the earlier rows too. An empty list
      // commits an empty transaction.
      __insertionAdapterOfNodeDetailEntity.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProductAndNode(final long productId, final long nodeId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and both ids are bound before the transaction starts. productId
    // must go to placeholder 1 and nodeId to placeholder 2 to match the WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductAndNode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, nodeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends first and the statement is then released in finally, so it returns
      // for reuse even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteByProductAndNode.release(_stmt);
    }
  }

  @Override
  public NodeDetailEntity findByProductAndNode(final long productId, final long nodeId) {
    // Both ids must match. If several rows share the pair, LIMIT 1 without ORDER BY returns an
    // unspecified one; if none do, the method returns null.
    final String _sql = "SELECT * FROM details_table WHERE productId = ? AND nodeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nodeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if its column is missing, so a schema change fails here instead
      // of reading another column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfIsFixedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "isFixedAmount");
      final int _cursorIndexOfIsAmountVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmountVisible");
      final int _cursorIndexOfPreDefinedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preDefinedNumber");
      final int _cursorIndexOfPreDefinedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "preDefinedAmount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfMinAcceptableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minAcceptableAmount");
      final int _cursorIndexOfMaxAcceptableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAcceptableAmount");
      final int _cursorIndexOfPhoneNumberDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberDescription");
      final int _cursorIndexOfAmountDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDescription");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitle");
      final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
      final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "productDesc");
      final int _cursorIndexOfPageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIcon");
      final int _cursorIndexOfIsDetailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetailVisible");
      final int _cursorIndexOfProductDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetail");
      final int _cursorIndexOfPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDetail");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfUssdString = CursorUtil.getColumnIndexOrThrow(_cursor, "ussdString");
      final int _cursorIndexOfWalletBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "walletBalance");
      final int _cursorIndexOfFixedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedPrice");
      final int _cursorIndexOfVatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "vatPercent");
      final int _cursorIndexOfPageTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitleTextColor");
      final int _cursorIndexOfExclusivePrefixes = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusivePrefixes");
      final int _cursorIndexOfForbiddenPrefixes = CursorUtil.getColumnIndexOrThrow(_cursor, "forbiddenPrefixes");
      final int _cursorIndexOfAcceptablePrefixes = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptablePrefixes");
      final int _cursorIndexOfRestrictedPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedPrices");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfRepeatPurchaseDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPurchaseDetail");
      final NodeDetailEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        final long _tmpNodeId;
        _tmpNodeId = _cursor.getLong(_cursorIndexOfNodeId);
        final boolean _tmpIsFixedAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFixedAmount);
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
        _tmpIsFixedAmount = _tmp != 0;
        final boolean _tmpIsAmountVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAmountVisible);
        _tmpIsAmountVisible = _tmp_1 != 0;
        final String _tmpPreDefinedNumber;
        _tmpPreDefinedNumber = _cursor.getString(_cursorIndexOfPreDefinedNumber);
        final long _tmpPreDefinedAmount;
        // The amount columns are read back as 64-bit values, the same width they were written
        // with.
        _tmpPreDefinedAmount = _cursor.getLong(_cursorIndexOfPreDefinedAmount);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final long _tmpMinAcceptableAmount;
        _tmpMinAcceptableAmount = _cursor.getLong(_cursorIndexOfMinAcceptableAmount);
        final long _tmpMaxAcceptableAmount;
        _tmpMaxAcceptableAmount = _cursor.getLong(_cursorIndexOfMaxAcceptableAmount);
        final String _tmpPhoneNumberDescription;
        _tmpPhoneNumberDescription = _cursor.getString(_cursorIndexOfPhoneNumberDescription);
        final String _tmpAmountDescription;
        _tmpAmountDescription = _cursor.getString(_cursorIndexOfAmountDescription);
        final String _tmpPageTitle;
        _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
        final String _tmpTitleColor;
        _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
        final String _tmpProductTitle;
        _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
        final String _tmpProductDesc;
        _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        final String _tmpPageIcon;
        _tmpPageIcon = _cursor.getString(_cursorIndexOfPageIcon);
        final boolean _tmpIsDetailVisible;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetailVisible);
        _tmpIsDetailVisible = _tmp_2 != 0;
        final NodeDetailEntity.ProductDetailInfo _tmpProductDetail;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfProductDetail);
        // toProductDetail reverses fromProductDetail. The two must agree on the text format, or
        // stored details will not read back.
        _tmpProductDetail = converters.toProductDetail(_tmp_3);
        final NodeDetailEntity.PaymentDetailInfo _tmpPaymentDetail;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPaymentDetail);
        // toPaymentDetail reverses fromPaymentDetail, so any change to one must be mirrored in the
        // other.
        _tmpPaymentDetail = converters.toPaymentDetail(_tmp_4);
        final int _tmpPaymentMethod;
        _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        final String _tmpUssdString;
        _tmpUssdString = _cursor.getString(_cursorIndexOfUssdString);
        final long _tmpWalletBalance;
        _tmpWalletBalance = _cursor.getLong(_cursorIndexOfWalletBalance);
        final long _tmpFixedPrice;
        _tmpFixedPrice = _cursor.getLong(_cursorIndexOfFixedPrice);
        final float _tmpVatPercent;
        // The column is read as a float though it was written as a double. For example, 9.0
        // survives exactly, but 0.1 keeps only float precision.
        _tmpVatPercent = _cursor.getFloat(_cursorIndexOfVatPercent);
        final String _tmpPageTitleTextColor;
        _tmpPageTitleTextColor = _cursor.getString(_cursorIndexOfPageTitleTextColor);
        final List<String> _tmpExclusivePrefixes;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfExclusivePrefixes);
        // Each list column is decoded with toStringList, the inverse of the fromStringList used on
        // write.
        _tmpExclusivePrefixes = converters.toStringList(_tmp_5);
        final List<String> _tmpForbiddenPrefixes;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfForbiddenPrefixes);
        _tmpForbiddenPrefixes = converters.toStringList(_tmp_6);
        final List<String> _tmpAcceptablePrefixes;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAcceptablePrefixes);
        _tmpAcceptablePrefixes = converters.toStringList(_tmp_7);
        final List<String> _tmpRestrictedPrices;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfRestrictedPrices);
        _tmpRestrictedPrices = converters.toStringList(_tmp_8);
        final long _tmpCatId;
        _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
        final RepeatPurchaseDetail _tmpRepeatPurchaseDetail;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfRepeatPurchaseDetail);
        // The repeat-purchase column is decoded by the converter method matching the one used for
        // placeholder 32.
        _tmpRepeatPurchaseDetail = converters.toRepeatPurchaseDetail(_tmp_9);
        // Arguments follow the entity constructor's parameter order, which here matches the column
        // order. Adding a field means changing this call together with the insert query, the binds
        // and the index lookups.
        _result = new NodeDetailEntity(_tmpId,_tmpProductId,_tmpNodeId,_tmpIsFixedAmount,_tmpIsAmountVisible,_tmpPreDefinedNumber,_tmpPreDefinedAmount,_tmpCurrency,_tmpMinAcceptableAmount,_tmpMaxAcceptableAmount,_tmpPhoneNumberDescription,_tmpAmountDescription,_tmpPageTitle,_tmpTitleColor,_tmpProductTitle,_tmpProductDesc,_tmpPageIcon,_tmpIsDetailVisible,_tmpProductDetail,_tmpPaymentDetail,_tmpPaymentMethod,_tmpUssdString,_tmpWalletBalance,_tmpFixedPrice,_tmpVatPercent,_tmpPageTitleTextColor,_tmpExclusivePrefixes,_tmpForbiddenPrefixes,_tmpAcceptablePrefixes,_tmpRestrictedPrices,_tmpCatId,_tmpRepeatPurchaseDetail);
      } else {
        // With no row for the pair, the result is null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if a converter or a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
