/*
 * Room-style implementation of DataBase that declares seven tables (nodes, details, banks, cards,
 * phone numbers, retry purchases and predefined entries) and lazily hands out one DAO per table.
 * Room calls createInvalidationTracker and createOpenHelper while building the database. The
 * RoomOpenHelper delegate then runs createAllTables on a fresh file, onPreMigrate and
 * onPostMigrate around migrations, onValidateSchema to check the on-disk shape, and onOpen to
 * publish the connection. Table names appear in the tracker, the create, drop, validate and clear
 * steps. A schema change must therefore touch all five places, in step with the version number and
 * both hashes.
 */
package ir.cyvaria.libcore.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ir.cyvaria.libcore.db.dao.BankDao;
import ir.cyvaria.libcore.db.dao.BankDaoImpl;
import ir.cyvaria.libcore.db.dao.CardDao;
import ir.cyvaria.libcore.db.dao.CardDaoImpl;
import ir.cyvaria.libcore.db.dao.DetailsDao;
import ir.cyvaria.libcore.db.dao.DetailsDaoImpl;
import ir.cyvaria.libcore.db.dao.NodeDao;
import ir.cyvaria.libcore.db.dao.NodeDaoImpl;
import ir.cyvaria.libcore.db.dao.PhoneNumberDao;
import ir.cyvaria.libcore.db.dao.PhoneNumberDaoImpl;
import ir.cyvaria.libcore.db.dao.PreDefinedDao;
import ir.cyvaria.libcore.db.dao.PreDefinedDaoImpl;
import ir.cyvaria.libcore.db.dao.RetryPurchaseDao;
import ir.cyvaria.libcore.db.dao.RetryPurchaseDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Relies on the inherited mCallbacks, mDatabase and transaction helpers, which the delegate below
 * and clearAllTables use.
 */
public final class DataBase_Impl extends DataBase {
  /**
   * Each DAO field starts null and its getter fills it at most once under the instance lock.
   * Because the field is volatile, the getter's lock-free first read sees a fully built DAO.
   */
  private volatile NodeDao nodeDao;

  private volatile DetailsDao detailDao;

  private volatile CardDao cardDao;

  private volatile PhoneNumberDao phoneNumberDao;

  private volatile BankDao bankDao;

  private volatile RetryPurchaseDao retryPurchaseDao;

  private volatile PreDefinedDao preDefinedDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table is an FTS shadow table and no views exist, so both maps are empty and start with
    // zero capacity.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified about changes to these seven tables only; a new entity table left out
    // here would have its writes trigger no invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nodes_table","details_table","banks_table","cards_table","phone_number_table","retry_purchases_table","pre_defined");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 14. A file at another version is migrated through
    // the paths in config, with onPreMigrate and onPostMigrate around those migrations.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run on a file that already holds some tables.
        // nodes_table has no AUTOINCREMENT, unlike the other six, so no sqlite_sequence counter
        // exists for it. Eleven of its 25 columns, buttonText through groupOrder, are nullable,
        // and these NOT NULL choices must match the notNull flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nodes_table` (`id` INTEGER NOT NULL, `parentNodeId` INTEGER NOT NULL, `icon` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `pageTitle` TEXT NOT NULL, `nodeAction` TEXT NOT NULL, `buttonText` TEXT, `buttonBackColor` TEXT, `buttonTextColor` TEXT, `pageTitleBarColor` TEXT, `pageTitleTextColor` TEXT, `productId` INTEGER, `price` INTEGER, `description` TEXT, `groupId` INTEGER, `groupName` TEXT, `groupOrder` INTEGER, `catId` INTEGER NOT NULL, `url` TEXT NOT NULL, `browserType` TEXT NOT NULL, `getUrlAddress` TEXT NOT NULL, `internetRequired` TEXT NOT NULL, `fromNavView` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The _id column uses AUTOINCREMENT, so ids of deleted rows are not handed out again. All
        // 32 columns are NOT NULL, and vatPercent is the only REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `details_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `nodeId` INTEGER NOT NULL, `isFixedAmount` INTEGER NOT NULL, `isAmountVisible` INTEGER NOT NULL, `preDefinedNumber` TEXT NOT NULL, `preDefinedAmount` INTEGER NOT NULL, `currency` TEXT NOT NULL, `minAcceptableAmount` INTEGER NOT NULL, `maxAcceptableAmount` INTEGER NOT NULL, `phoneNumberDescription` TEXT NOT NULL, `amountDescription` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `titleColor` TEXT NOT NULL, `productTitle` TEXT NOT NULL, `productDesc` TEXT NOT NULL, `pageIcon` TEXT NOT NULL, `isDetailVisible` INTEGER NOT NULL, `productDetail` TEXT NOT NULL, `paymentDetail` TEXT NOT NULL, `paymentMethod` INTEGER NOT NULL, `ussdString` TEXT NOT NULL, `walletBalance` INTEGER NOT NULL, `fixedPrice` INTEGER NOT NULL, `vatPercent` REAL NOT NULL, `pageTitleTextColor` TEXT NOT NULL, `exclusivePrefixes` TEXT NOT NULL, `forbiddenPrefixes` TEXT NOT NULL, `acceptablePrefixes` TEXT NOT NULL, `restrictedPrices` TEXT NOT NULL, `catId` INTEGER NOT NULL, `repeatPurchaseDetail` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banks_table` (`bankId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `englishName` TEXT NOT NULL, `cardNumberPattern` TEXT NOT NULL, `logoResId` TEXT NOT NULL)");
        // No foreign key links bankId to banks_table, so the database itself does not check that
        // the bank exists there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cards_table` (`cardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pan` TEXT NOT NULL, `primaryCard` INTEGER NOT NULL, `bankId` INTEGER NOT NULL, `name` TEXT NOT NULL, `englishName` TEXT NOT NULL, `cardNumberPattern` TEXT NOT NULL, `logoResId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phone_number_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `retry_purchases_table` (`retryPurchaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchaseDetail` TEXT NOT NULL, `createDateTimeStamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pre_defined` (`preDefinedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `amount` INTEGER NOT NULL, `catId` INTEGER NOT NULL)");
        // room_master_table holds a single row with a fixed id, and INSERT OR REPLACE overwrites
        // that row instead of adding a second one. The stored hash must equal the identity hash
        // passed to RoomOpenHelper after the delegate, or opening the file fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d8b616d9e0593cb1a86b083ba8f9b7f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the seven entity tables; room_master_table stays and is rewritten by the next
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `nodes_table`");
        _db.execSQL("DROP TABLE IF EXISTS `details_table`");
        _db.execSQL("DROP TABLE IF EXISTS `banks_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cards_table`");
        _db.execSQL("DROP TABLE IF EXISTS `phone_number_table`");
        _db.execSQL("DROP TABLE IF EXISTS `retry_purchases_table`");
        _db.execSQL("DROP TABLE IF EXISTS `pre_defined`");
        // mCallbacks may be null when no callback was registered, hence the check before looping.
        // Callbacks run only after all tables are gone.
        if (DataBase_Impl.this.mCallbacks != null) {
          int _size = DataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables has built a fresh file, so callbacks can seed rows into
        // tables that already exist.
        if (DataBase_Impl.this.mCallbacks != null) {
          int _size = DataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is set up and before any callback runs, so both
        // see the open connection through the database object.
        DataBase_Impl.this.mDatabase = _db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker.
        DataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (DataBase_Impl.this.mCallbacks != null) {
          int _size = DataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Has no work to do after migrations, because this schema declares no FTS tables whose
      // triggers would need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS content-sync triggers before the migration SQL runs; with no FTS tables
        // declared here, there are normally none to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares every table found on disk with the schema this version expects.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the 25 columns of nodes_table. Each Column gives the name, type, notNull flag
        // and primary-key position (1 for the key column, 0 otherwise), with no default value. For
        // example, buttonText has notNull false because its CREATE clause omits NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNodes = new HashMap<String, TableInfo.Column>(25);
        _columnsNodes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNodes.put("parentNodeId", new TableInfo.Column("parentNodeId", "INTEGER", true, 0, null, 1));
        _columnsNodes.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsNodes.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, 1));
        _columnsNodes.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        _columnsNodes.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
        _columnsNodes.put("pageTitle", new TableInfo.Column("pageTitle", "TEXT", true, 0, null, 1));
        _columnsNodes.put("nodeAction", new TableInfo.Column("nodeAction", "TEXT", true, 0, null, 1));
        _columnsNodes.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        _columnsNodes.put("buttonBackColor", new TableInfo.Column("buttonBackColor", "TEXT", false, 0, null, 1));
        _columnsNodes.put("buttonTextColor", new TableInfo.Column("buttonTextColor", "TEXT", false, 0, null, 1));
        _columnsNodes.put("pageTitleBarColor", new TableInfo.Column("pageTitleBarColor", "TEXT", false, 0, null, 1));
        _columnsNodes.put("pageTitleTextColor", new TableInfo.Column("pageTitleTextColor", "TEXT", false, 0, null, 1));
        _columnsNodes.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, 1));
        _columnsNodes.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, 1));
        _columnsNodes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNodes.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, 1));
        _columnsNodes.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
        _columnsNodes.put("groupOrder", new TableInfo.Column("groupOrder", "INTEGER", false, 0, null, 1));
        _columnsNodes.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
        _columnsNodes.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsNodes.put("browserType", new TableInfo.Column("browserType", "TEXT", true, 0, null, 1));
        _columnsNodes.put("getUrlAddress", new TableInfo.Column("getUrlAddress", "TEXT", true, 0, null, 1));
        _columnsNodes.put("internetRequired", new TableInfo.Column("internetRequired", "TEXT", true, 0, null, 1));
        _columnsNodes.put("fromNavView", new TableInfo.Column("fromNavView", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so these sets stay empty; a table on disk that
        // carries any would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNodes = new TableInfo("nodes_table", _columnsNodes, _foreignKeysNodes, _indicesNodes);
        // Reads the actual definition of the table from the open database, for comparison with the
        // expected TableInfo.
        final TableInfo _existingNodes = TableInfo.read(_db, "nodes_table");
        // Checking stops at the first mismatch, so the message names only one table even if
        // several differ. A false result makes the open fail with this Expected/Found text.
        if (!_infoNodes.equals(_existingNodes)) {
          return new RoomOpenHelper.ValidationResult(false, "nodes_table(ir.cyvaria.libcore.db.dto.NodeEntity).\n"
                  + " Expected:\n" + _infoNodes + "\n"
                  + " Found:\n" + _existingNodes);
        }
        // Sized for 32 columns, all NOT NULL, with _id as the only key column; vatPercent must
        // read back as REAL.
        final HashMap<String, TableInfo.Column> _columnsDetails = new HashMap<String, TableInfo.Column>(32);
        _columnsDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsDetails.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("nodeId", new TableInfo.Column("nodeId", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("isFixedAmount", new TableInfo.Column("isFixedAmount", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("isAmountVisible", new TableInfo.Column("isAmountVisible", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("preDefinedNumber", new TableInfo.Column("preDefinedNumber", "TEXT", true, 0, null, 1));
        _columnsDetails.put("preDefinedAmount", new TableInfo.Column("preDefinedAmount", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        _columnsDetails.put("minAcceptableAmount", new TableInfo.Column("minAcceptableAmount", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("maxAcceptableAmount", new TableInfo.Column("maxAcceptableAmount", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("phoneNumberDescription", new TableInfo.Column("phoneNumberDescription", "TEXT", true, 0, null, 1));
        _columnsDetails.put("amountDescription", new TableInfo.Column("amountDescription", "TEXT", true, 0, null, 1));
        _columnsDetails.put("pageTitle", new TableInfo.Column("pageTitle", "TEXT", true, 0, null, 1));
        _columnsDetails.put("titleColor", new TableInfo.Column("titleColor", "TEXT", true, 0, null, 1));
        _columnsDetails.put("productTitle", new TableInfo.Column("productTitle", "TEXT", true, 0, null, 1));
        _columnsDetails.put("productDesc", new TableInfo.Column("productDesc", "TEXT", true, 0, null, 1));
        _columnsDetails.put("pageIcon", new TableInfo.Column("pageIcon", "TEXT", true, 0, null, 1));
        _columnsDetails.put("isDetailVisible", new TableInfo.Column("isDetailVisible", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("productDetail", new TableInfo.Column("productDetail", "TEXT", true, 0, null, 1));
        _columnsDetails.put("paymentDetail", new TableInfo.Column("paymentDetail", "TEXT", true, 0, null, 1));
        _columnsDetails.put("paymentMethod", new TableInfo.Column("paymentMethod", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("ussdString", new TableInfo.Column("ussdString", "TEXT", true, 0, null, 1));
        _columnsDetails.put("walletBalance", new TableInfo.Column("walletBalance", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("fixedPrice", new TableInfo.Column("fixedPrice", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("vatPercent", new TableInfo.Column("vatPercent", "REAL", true, 0, null, 1));
        _columnsDetails.put("pageTitleTextColor", new TableInfo.Column("pageTitleTextColor", "TEXT", true, 0, null, 1));
        _columnsDetails.put("exclusivePrefixes", new TableInfo.Column("exclusivePrefixes", "TEXT", true, 0, null, 1));
        _columnsDetails.put("forbiddenPrefixes", new TableInfo.Column("forbiddenPrefixes", "TEXT", true, 0, null, 1));
        _columnsDetails.put("acceptablePrefixes", new TableInfo.Column("acceptablePrefixes", "TEXT", true, 0, null, 1));
        _columnsDetails.put("restrictedPrices", new TableInfo.Column("restrictedPrices", "TEXT", true, 0, null, 1));
        _columnsDetails.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("repeatPurchaseDetail", new TableInfo.Column("repeatPurchaseDetail", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetails = new TableInfo("details_table", _columnsDetails, _foreignKeysDetails, _indicesDetails);
        final TableInfo _existingDetails = TableInfo.read(_db, "details_table");
        if (!_infoDetails.equals(_existingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "details_table(ir.cyvaria.libcore.db.dto.DetailEntity).\n"
                  + " Expected:\n" + _infoDetails + "\n"
                  + " Found:\n" + _existingDetails);
        }
        // banks_table expects five NOT NULL columns, with bankId at key position 1.
        final HashMap<String, TableInfo.Column> _columnsBanks = new HashMap<String, TableInfo.Column>(5);
        _columnsBanks.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 1, null, 1));
        _columnsBanks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBanks.put("englishName", new TableInfo.Column("englishName", "TEXT", true, 0, null, 1));
        _columnsBanks.put("cardNumberPattern", new TableInfo.Column("cardNumberPattern", "TEXT", true, 0, null, 1));
        _columnsBanks.put("logoResId", new TableInfo.Column("logoResId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanks = new TableInfo("banks_table", _columnsBanks, _foreignKeysBanks, _indicesBanks);
        final TableInfo _existingBanks = TableInfo.read(_db, "banks_table");
        if (!_infoBanks.equals(_existingBanks)) {
          return new RoomOpenHelper.ValidationResult(false, "banks_table(ir.cyvaria.libcore.db.dto.BankEntity).\n"
                  + " Expected:\n" + _infoBanks + "\n"
                  + " Found:\n" + _existingBanks);
        }
        // cardId is the only key column; pan and the copied bank columns must be NOT NULL here,
        // just as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCards = new HashMap<String, TableInfo.Column>(8);
        _columnsCards.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 1, null, 1));
        _columnsCards.put("pan", new TableInfo.Column("pan", "TEXT", true, 0, null, 1));
        _columnsCards.put("primaryCard", new TableInfo.Column("primaryCard", "INTEGER", true, 0, null, 1));
        _columnsCards.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 0, null, 1));
        _columnsCards.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCards.put("englishName", new TableInfo.Column("englishName", "TEXT", true, 0, null, 1));
        _columnsCards.put("cardNumberPattern", new TableInfo.Column("cardNumberPattern", "TEXT", true, 0, null, 1));
        _columnsCards.put("logoResId", new TableInfo.Column("logoResId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCards = new TableInfo("cards_table", _columnsCards, _foreignKeysCards, _indicesCards);
        final TableInfo _existingCards = TableInfo.read(_db, "cards_table");
        if (!_infoCards.equals(_existingCards)) {
          return new RoomOpenHelper.ValidationResult(false, "cards_table(ir.cyvaria.libcore.db.dto.CardEntity).\n"
                  + " Expected:\n" + _infoCards + "\n"
                  + " Found:\n" + _existingCards);
        }
        // Two columns: the _id key and a NOT NULL phoneNumber.
        final HashMap<String, TableInfo.Column> _columnsPhoneNumber = new HashMap<String, TableInfo.Column>(2);
        _columnsPhoneNumber.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsPhoneNumber.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumber = new TableInfo("phone_number_table", _columnsPhoneNumber, _foreignKeysPhoneNumber, _indicesPhoneNumber);
        final TableInfo _existingPhoneNumber = TableInfo.read(_db, "phone_number_table");
        if (!_infoPhoneNumber.equals(_existingPhoneNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "phone_number_table(ir.cyvaria.libcore.db.dto.PhoneNumberEntity).\n"
                  + " Expected:\n" + _infoPhoneNumber + "\n"
                  + " Found:\n" + _existingPhoneNumber);
        }
        // createDateTimeStamp is expected as INTEGER, so a file storing it with another type fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsRetryPurchases = new HashMap<String, TableInfo.Column>(3);
        _columnsRetryPurchases.put("retryPurchaseId", new TableInfo.Column("retryPurchaseId", "INTEGER", true, 1, null, 1));
        _columnsRetryPurchases.put("purchaseDetail", new TableInfo.Column("purchaseDetail", "TEXT", true, 0, null, 1));
        _columnsRetryPurchases.put("createDateTimeStamp", new TableInfo.Column("createDateTimeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetryPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetryPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRetryPurchases = new TableInfo("retry_purchases_table", _columnsRetryPurchases, _foreignKeysRetryPurchases, _indicesRetryPurchases);
        final TableInfo _existingRetryPurchases = TableInfo.read(_db, "retry_purchases_table");
        if (!_infoRetryPurchases.equals(_existingRetryPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "retry_purchases_table(ir.cyvaria.libcore.db.dto.RetryPurchaseEntity).\n"
                  + " Expected:\n" + _infoRetryPurchases + "\n"
                  + " Found:\n" + _existingRetryPurchases);
        }
        // pre_defined is the one table name without the _table suffix; the name must match the
        // CREATE, DROP and DELETE statements exactly.
        final HashMap<String, TableInfo.Column> _columnsPreDefined = new HashMap<String, TableInfo.Column>(4);
        _columnsPreDefined.put("preDefinedId", new TableInfo.Column("preDefinedId", "INTEGER", true, 1, null, 1));
        _columnsPreDefined.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        _columnsPreDefined.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsPreDefined.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreDefined = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreDefined = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreDefined = new TableInfo("pre_defined", _columnsPreDefined, _foreignKeysPreDefined, _indicesPreDefined);
        final TableInfo _existingPreDefined = TableInfo.read(_db, "pre_defined");
        if (!_infoPreDefined.equals(_existingPreDefined)) {
          return new RoomOpenHelper.ValidationResult(false, "pre_defined(ir.cyvaria.libcore.db.dto.PreDefinedEntity).\n"
                  + " Expected:\n" + _infoPreDefined + "\n"
                  + " Found:\n" + _existingPreDefined);
        }
        // Reached only when all seven tables match; the null message goes with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d8b616d9e0593cb1a86b083ba8f9b7f", "2287dc88e354358703c66310b9226724");
    // config.name may be null, which gives an in-memory database. The callback is the
    // RoomOpenHelper above, so every create, migration and open passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqlBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqlBuilder.name(config.name);
    _sqlBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _db = _sqlBuilder.build();
    // The factory taken from config decides which SQLite implementation backs the returned helper.
    return config.sqliteOpenHelperFactory.create(_db);
  }

  /**
   * Empties the seven entity tables in one transaction; room_master_table keeps its hash.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database class, not _db directly, so its bookkeeping runs
      // with it. If any DELETE throws, setTransactionSuccessful is skipped and endTransaction
      // rolls back all seven deletes.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence alone, so ids continue after
      // clearing. For example, if cards_table last used cardId 7, the next card gets 8.
      _db.execSQL("DELETE FROM `nodes_table`");
      _db.execSQL("DELETE FROM `details_table`");
      _db.execSQL("DELETE FROM `banks_table`");
      _db.execSQL("DELETE FROM `cards_table`");
      _db.execSQL("DELETE FROM `phone_number_table`");
      _db.execSQL("DELETE FROM `retry_purchases_table`");
      _db.execSQL("DELETE FROM `pre_defined`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed transaction. The checkpoint copies the write-ahead log into the
      // main file, and the cursor is closed at once because only that side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call happens within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The lock-free read serves every call after the first, and the second
   * null check inside the lock stops two racing threads from each building a BankDaoImpl, so
   * callers share one instance per database.
   */
  @Override
  public BankDao bankDao() {
    if (bankDao != null) {
      return bankDao;
    } else {
      synchronized(this) {
        if(bankDao == null) {
          bankDao = new BankDaoImpl(this);
        }
        return bankDao;
      }
    }
  }

  @Override
  public CardDao cardDao() {
    if (cardDao != null) {
      return cardDao;
    } else {
      synchronized(this) {
        if(cardDao == null) {
          cardDao = new CardDaoImpl(this);
        }
        return cardDao;
      }
    }
  }

  /**
   * Backed by the field detailDao and built the same way as bankDao(), so all callers share one
   * DetailsDaoImpl.
   */
  @Override
  public DetailsDao detailsDao() {
    if (detailDao != null) {
      return detailDao;
    } else {
      synchronized(this) {
        if(detailDao == null) {
          detailDao = new DetailsDaoImpl(this);
        }
        return detailDao;
      }
    }
  }

  @Override
  public NodeDao nodeDao() {
    if (nodeDao != null) {
      return nodeDao;
    } else {
      synchronized(this) {
        if(nodeDao == null) {
          nodeDao = new NodeDaoImpl(this);
        }
        return nodeDao;
      }
    }
  }

  @Override
  public PhoneNumberDao phoneNumberDao() {
    if (phoneNumberDao != null) {
      return phoneNumberDao;
    } else {
      synchronized(this) {
        if(phoneNumberDao == null) {
          phoneNumberDao = new PhoneNumberDaoImpl(this);
        }
        return phoneNumberDao;
      }
    }
  }

  @Override
  public PreDefinedDao preDefinedDao() {
    if (preDefinedDao != null) {
      return preDefinedDao;
    } else {
      synchronized(this) {
        if(preDefinedDao == null) {
          preDefinedDao = new PreDefinedDaoImpl(this);
        }
        return preDefinedDao;
      }
    }
  }

  /**
   * Same pattern again; like every DAO here, it is constructed with this database instance.
   */
  @Override
  public RetryPurchaseDao retryPurchaseDao() {
    if (retryPurchaseDao != null) {
      return retryPurchaseDao;
    } else {
      synchronized(this) {
        if(retryPurchaseDao == null) {
          retryPurchaseDao = new RetryPurchaseDaoImpl(this);
        }
        return retryPurchaseDao;
      }
    }
  }
}
