/*
 * Stores node rows in nodes_table and reads them back through Room's SQLite helpers. Nodes are
 * written in bulk, deleted by parent, and read either one at a time by id or as a parent's
 * children ordered by displayOrder. Writes reuse statements built once in the constructor, and
 * each write runs in its own transaction, so a failure part-way leaves the table as it was. Reads
 * bind their argument into a pooled query and look up each column index by name. They then turn
 * every row into a NodeEntity, mapping 0/1 integers back to booleans and NULL numbers to null
 * boxed values. Every public method first asserts it is not running inside a suspending
 * transaction.
 */
package ir.cyvaria.libcore.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.cyvaria.libcore.db.entity.NodeEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NodeDaoImpl implements NodeDao {
    /**
     * Database that every statement, query and transaction in this class runs against; the helpers
     * built in the constructor are bound to it.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the INSERT once and is reused by each insertAll call, running bind for every entity
     * in the list.
     */
    private final EntityInsertionAdapter<NodeEntity> __insertionAdapterOfNodeEntity;

    /**
     * Compiled DELETE by parentNodeId shared across deleteById calls; each acquire must be matched
     * by a release so the statement can be handed out again.
     */
    private final SharedSQLiteStatement __deleteByParentStatement;

    /**
     * Builds the statement helpers once per DAO instance, so later calls only bind values and
     * execute them.
     */
    public NodeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNodeEntity = new EntityInsertionAdapter<NodeEntity>(__db) {
            // The column list fixes the bind positions used in bind below: position 1 is id, 20 is
            // catId and 25 is fromNavView. With OR REPLACE, a node that clashes with a stored row
            // on a key or unique constraint replaces that row and all its columns instead of
            // making the insert fail.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `nodes_table` (`id`,`parentNodeId`,`icon`,`displayOrder`,`isEnabled`,`isVisible`,`pageTitle`,`nodeAction`,`buttonText`,`buttonBackColor`,`buttonTextColor`,`pageTitleBarColor`,`pageTitleTextColor`,`productId`,`price`,`description`,`groupId`,`groupName`,`groupOrder`,`catId`,`url`,`browserType`,`getUrlAddress`,`internetRequired`,`fromNavView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the compiled statement, and each index must match that
            // column's place in the INSERT list. Absent strings and boxed numbers are written as
            // SQL NULL through bindNull rather than passed on, because unboxing a null Long or
            // Integer into bindLong would throw a NullPointerException.
            @Override
            public void bind(SupportSQLiteStatement stmt, NodeEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParentNodeId());
                if (value.getIcon() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIcon());
                }
                stmt.bindLong(4, value.getDisplayOrder());
                // Booleans are stored as integers, so an enabled node writes 1 at position 5 and a
                // disabled one writes 0.
                final int _tmp;
                _tmp = value.isEnabled() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isVisible() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                if (value.getPageTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPageTitle());
                }
                if (value.getNodeAction() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNodeAction());
                }
                if (value.getButtonText() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getButtonText());
                }
                if (value.getButtonBackColor() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getButtonBackColor());
                }
                if (value.getButtonTextColor() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getButtonTextColor());
                }
                if (value.getPageTitleBarColor() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPageTitleBarColor());
                }
                if (value.getPageTitleTextColor() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPageTitleTextColor());
                }
                // productId is boxed. The null check keeps a node without a product as NULL in the
                // table instead of failing while unboxing, and price and groupId follow the same
                // pattern.
                if (value.getProductId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getProductId());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getPrice());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDescription());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getGroupId());
                }
                if (value.getGroupName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getGroupName());
                }
                // groupOrder is a boxed Integer, widened to a long for binding when present.
                if (value.getGroupOrder() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getGroupOrder());
                }
                // catId, like id and parentNodeId, is bound straight as a long with no NULL path.
                stmt.bindLong(20, value.getCatId());
                if (value.getUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getUrl());
                }
                if (value.getBrowserType() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getBrowserType());
                }
                if (value.getUrlAddress() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getUrlAddress());
                }
                if (value.getInternetRequired() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getInternetRequired());
                }
                // fromNavView fills the last placeholder, 25; adding a column means extending the
                // INSERT list, this numbering and both readers together.
                final int _tmp_2;
                _tmp_2 = value.isFromNavView() ? 1 : 0;
                stmt.bindLong(25, _tmp_2);
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM nodes_table";
                return _query;
            }
        };
        // Its only placeholder is the parent id, which deleteById binds afresh on each use.
        this.__deleteByParentStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM nodes_table WHERE parentNodeId = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back every row this call already wrote. An empty list just
     * commits an empty transaction. Two entries that clash on the same key leave the later one
     * stored, because of OR REPLACE.
     */
    @Override
    public void insertAll(List<NodeEntity> list) {
        // Room's check that this blocking call is not made from inside a suspending transaction on
        // the current thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNodeEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, committing only when marked successful, so the
            // transaction is never left open.
            __db.endTransaction();
        }
    }

    // Removes every node whose parentNodeId equals the given id.
    @Override
    public void deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE, which must be handed back with release in the finally
        // block below.
        final SupportSQLiteStatement _stmt = __deleteByParentStatement.acquire();
        int _argIndex = 1;
        // Example: with nodes 10 and 11 under parent 5, binding 5 removes both rows, while node 5
        // itself stays because only parentNodeId is matched.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The count of deleted rows is dropped, so a parent with no children simply deletes
            // nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, so the statement goes back even when the delete
            // throws.
            __deleteByParentStatement.release(_stmt);
        }
    }

    /**
     * Looks up one node by id through a pooled query and returns null when no row matches. If
     * several rows carried the same id, only the first one returned would be used.
     */
    @Override
    public NodeEntity findById(long id) {
        final String _sql = "SELECT * FROM nodes_table WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and the null argument means the
        // query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is resolved by column name once, before any row is read, and throws if
            // the table lacks that column. A mismatch between the schema and these names therefore
            // fails here instead of filling the wrong fields.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentNodeId");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
            final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitle");
            final int _cursorIndexOfNodeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeAction");
            final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
            final int _cursorIndexOfButtonBackColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonBackColor");
            final int _cursorIndexOfButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTextColor");
            final int _cursorIndexOfPageTitleBarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitleBarColor");
            final int _cursorIndexOfPageTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitleTextColor");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "groupOrder");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfBrowserType = CursorUtil.getColumnIndexOrThrow(_cursor, "browserType");
            // The table column is named getUrlAddress and feeds the entity's url address value,
            // matching position 23 of the insert.
            final int _cursorIndexOfUrlAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "getUrlAddress");
            final int _cursorIndexOfInternetRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "internetRequired");
            final int _cursorIndexOfIsFromNavView = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNavView");
            final NodeEntity _result;
            // moveToFirst is false on an empty result, which is how an unknown id turns into a
            // null return.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpParentNodeId;
                _tmpParentNodeId = _cursor.getLong(_cursorIndexOfParentNodeId);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpDisplayOrder;
                _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                final boolean _tmpIsEnabled;
                final int _tmp;
                // Any non-zero integer reads as true, so the 1 and 0 written by bind come back as
                // true and false.
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp != 0;
                final boolean _tmpIsVisible;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
                _tmpIsVisible = _tmp_1 != 0;
                final String _tmpPageTitle;
                _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
                final String _tmpNodeAction;
                _tmpNodeAction = _cursor.getString(_cursorIndexOfNodeAction);
                final String _tmpButtonText;
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                final String _tmpButtonBackColor;
                _tmpButtonBackColor = _cursor.getString(_cursorIndexOfButtonBackColor);
                final String _tmpButtonTextColor;
                _tmpButtonTextColor = _cursor.getString(_cursorIndexOfButtonTextColor);
                final String _tmpPageTitleBarColor;
                _tmpPageTitleBarColor = _cursor.getString(_cursorIndexOfPageTitleBarColor);
                final String _tmpPageTitleTextColor;
                _tmpPageTitleTextColor = _cursor.getString(_cursorIndexOfPageTitleTextColor);
                final Long _tmpProductId;
                // isNull is tested first because getLong cannot report NULL itself. The boxed Long
                // keeps an absent productId as null instead of a number, and price, groupId and
                // groupOrder repeat this.
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                }
                final Long _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
                }
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final Long _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                }
                final String _tmpGroupName;
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                final Integer _tmpGroupOrder;
                if (_cursor.isNull(_cursorIndexOfGroupOrder)) {
                    _tmpGroupOrder = null;
                } else {
                    _tmpGroupOrder = _cursor.getInt(_cursorIndexOfGroupOrder);
                }
                final long _tmpCatId;
                // catId is read as a plain long with no NULL branch, matching how it is bound.
                _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpBrowserType;
                _tmpBrowserType = _cursor.getString(_cursorIndexOfBrowserType);
                final String _tmpUrlAddress;
                _tmpUrlAddress = _cursor.getString(_cursorIndexOfUrlAddress);
                final String _tmpInternetRequired;
                _tmpInternetRequired = _cursor.getString(_cursorIndexOfInternetRequired);
                final boolean _tmpIsFromNavView;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFromNavView);
                _tmpIsFromNavView = _tmp_2 != 0;
                // Arguments follow the table's column order. A new field needs a slot here, in the
                // insert, in bind and in findAllByCategory.
                _result = new NodeEntity(_tmpId, _tmpParentNodeId, _tmpIcon, _tmpDisplayOrder, _tmpIsEnabled, _tmpIsVisible, _tmpPageTitle, _tmpNodeAction, _tmpButtonText, _tmpButtonBackColor, _tmpButtonTextColor, _tmpPageTitleBarColor, _tmpPageTitleTextColor, _tmpProductId, _tmpPrice, _tmpDescription, _tmpGroupId, _tmpGroupName, _tmpGroupOrder, _tmpCatId, _tmpUrl, _tmpBrowserType, _tmpUrlAddress, _tmpInternetRequired, _tmpIsFromNavView);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading throws.
            // The query object must not be used after release, since the pool can hand it to
            // another caller.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every child of the given parent, sorted by displayOrder from low to high. Nodes with
     * equal displayOrder come back in an order SQLite does not fix. No match gives an empty list,
     * not null.
     */
    @Override
    public List<NodeEntity> findAllByCategory(long parentNodeId) {
        final String _sql = "SELECT * FROM nodes_table WHERE parentNodeId = ? ORDER BY displayOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentNodeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentNodeId");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
            final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitle");
            final int _cursorIndexOfNodeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeAction");
            final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
            final int _cursorIndexOfButtonBackColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonBackColor");
            final int _cursorIndexOfButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTextColor");
            final int _cursorIndexOfPageTitleBarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitleBarColor");
            final int _cursorIndexOfPageTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitleTextColor");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "groupOrder");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfBrowserType = CursorUtil.getColumnIndexOrThrow(_cursor, "browserType");
            final int _cursorIndexOfUrlAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "getUrlAddress");
            final int _cursorIndexOfInternetRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "internetRequired");
            final int _cursorIndexOfIsFromNavView = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNavView");
            // Sized from the row count, so the list does not need to grow while it is filled.
            final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row; an empty cursor skips the loop entirely.
            while (_cursor.moveToNext()) {
                final NodeEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpParentNodeId;
                _tmpParentNodeId = _cursor.getLong(_cursorIndexOfParentNodeId);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpDisplayOrder;
                _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp != 0;
                final boolean _tmpIsVisible;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
                _tmpIsVisible = _tmp_1 != 0;
                final String _tmpPageTitle;
                _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
                final String _tmpNodeAction;
                _tmpNodeAction = _cursor.getString(_cursorIndexOfNodeAction);
                final String _tmpButtonText;
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                final String _tmpButtonBackColor;
                _tmpButtonBackColor = _cursor.getString(_cursorIndexOfButtonBackColor);
                final String _tmpButtonTextColor;
                _tmpButtonTextColor = _cursor.getString(_cursorIndexOfButtonTextColor);
                final String _tmpPageTitleBarColor;
                _tmpPageTitleBarColor = _cursor.getString(_cursorIndexOfPageTitleBarColor);
                final String _tmpPageTitleTextColor;
                _tmpPageTitleTextColor = _cursor.getString(_cursorIndexOfPageTitleTextColor);
                final Long _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                }
                final Long _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
                }
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final Long _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                }
                final String _tmpGroupName;
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                final Integer _tmpGroupOrder;
                if (_cursor.isNull(_cursorIndexOfGroupOrder)) {
                    _tmpGroupOrder = null;
                } else {
                    _tmpGroupOrder = _cursor.getInt(_cursorIndexOfGroupOrder);
                }
                final long _tmpCatId;
                _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpBrowserType;
                _tmpBrowserType = _cursor.getString(_cursorIndexOfBrowserType);
                final String _tmpUrlAddress;
                _tmpUrlAddress = _cursor.getString(_cursorIndexOfUrlAddress);
                final String _tmpInternetRequired;
                _tmpInternetRequired = _cursor.getString(_cursorIndexOfInternetRequired);
                final boolean _tmpIsFromNavView;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFromNavView);
                _tmpIsFromNavView = _tmp_2 != 0;
                // Each row is built exactly as in findById and appended in cursor order, so the
                // list keeps the ORDER BY ordering.
                _item = new NodeEntity(_tmpId, _tmpParentNodeId, _tmpIcon, _tmpDisplayOrder, _tmpIsEnabled, _tmpIsVisible, _tmpPageTitle, _tmpNodeAction, _tmpButtonText, _tmpButtonBackColor, _tmpButtonTextColor, _tmpPageTitleBarColor, _tmpPageTitleTextColor, _tmpProductId, _tmpPrice, _tmpDescription, _tmpGroupId, _tmpGroupName, _tmpGroupOrder, _tmpCatId, _tmpUrl, _tmpBrowserType, _tmpUrlAddress, _tmpInternetRequired, _tmpIsFromNavView);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
