package com.dranero.android.beesdatasource.dataprovider.providers.database.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.AccountDao;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.AccountDao_Impl;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartEmptiesItemDao;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartEmptiesItemDao_Impl;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartItemDao;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartItemDao_Impl;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.MultiContractAccountDao;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.MultiContractAccountDao_Impl;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao_Impl;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.UserDao;
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.UserDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.g77;
import unnamed.i10;
import unnamed.l0c;
import unnamed.m0c;
import unnamed.ph2;
import unnamed.u4c;

@Instrumented
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until accountDao() first runs. It is volatile so the unlocked read in the
   * accessor sees either null or a fully constructed object, never a half-built one. The five
   * fields below follow the same rule for their own accessors.
   */
  private volatile AccountDao _accountDao;

  private volatile CartEmptiesItemDao _cartEmptiesItemDao;

  private volatile CartItemDao _cartItemDao;

  private volatile MultiContractAccountDao _multiContractAccountDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile UserDao _userDao;

  /**
   * Builds the open helper used for connections to this database. The object returned is whatever
   * the configuration's sqliteOpenHelperFactory produces, not an instance made in this method.
   */
  @Override
  public m0c createOpenHelper(DatabaseConfiguration configuration) {
    // The factory receives a value built from the configuration's context and name plus the
    // RoomOpenHelper. The delegate gets 20, which RoomOpenHelper uses as the current schema
    // version when choosing to create, migrate or validate. The first hash after the delegate is
    // the same literal that createAllTables writes into room_master_table. RoomOpenHelper compares
    // the stored value with it on open, so the two literals have to change together.
    final m0c _openHelper = configuration.sqliteOpenHelperFactory.a(m0c.b.a(configuration.context)
        .c(configuration.name)
        .b(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
          // Runs for a database with no tables yet. It creates the six entity tables, then
          // room_master_table, then writes the identity hash. IF NOT EXISTS leaves an existing
          // table with the same name untouched, so a table with stale columns is not rebuilt here;
          // onValidateSchema is where such a table fails.
          @Override
          public void createAllTables(l0c _db) {
            // Framework databases are routed through the New Relic instrumentation
            final boolean _isSQLiteDatabase = _db instanceof SQLiteDatabase;
            if (!_isSQLiteDatabase) {
              // account holds at most one row per account_id, its single-column key. vendor is its
              // only column with a default, an empty string, and is also NOT NULL. The validation
              // entry for vendor mirrors both parts.
              _db.B("CREATE TABLE IF NOT EXISTS `account` (`account_id` TEXT NOT NULL, `challenge_ids` TEXT, `channel` TEXT NOT NULL, `account_country` TEXT, `credit` TEXT NOT NULL, `customer_account_id` TEXT NOT NULL, `delivery_address` TEXT NOT NULL, `delivery_center_id` TEXT NOT NULL, `delivery_region` TEXT, `delivery_route` TEXT, `delivery_schedule_id` TEXT NOT NULL, `delivery_windows` TEXT, `erp_sales_center` TEXT NOT NULL, `has_empties_loan` INTEGER, `has_po_number_requirement` INTEGER, `has_overprice` INTEGER, `id` TEXT, `liquor_license` TEXT NOT NULL, `maximum_order` TEXT, `minimum_order` TEXT, `account_name` TEXT NOT NULL, `owner` TEXT, `payment_methods` TEXT, `payment_terms` TEXT, `potential` TEXT, `priceList_id` TEXT, `representatives` TEXT, `sales_representative` TEXT NOT NULL, `sales_route` TEXT, `segment` TEXT NOT NULL, `status` TEXT, `sub_segment` TEXT NOT NULL, `tax_id` TEXT, `updated_at` TEXT, `vendor_account_id` TEXT, `vendor_id` TEXT, `vendor` TEXT NOT NULL DEFAULT '', `metadata` TEXT, PRIMARY KEY(`account_id`))");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "CREATE TABLE IF NOT EXISTS `account` (`account_id` TEXT NOT NULL, `challenge_ids` TEXT, `channel` TEXT NOT NULL, `account_country` TEXT, `credit` TEXT NOT NULL, `customer_account_id` TEXT NOT NULL, `delivery_address` TEXT NOT NULL, `delivery_center_id` TEXT NOT NULL, `delivery_region` TEXT, `delivery_route` TEXT, `delivery_schedule_id` TEXT NOT NULL, `delivery_windows` TEXT, `erp_sales_center` TEXT NOT NULL, `has_empties_loan` INTEGER, `has_po_number_requirement` INTEGER, `has_overprice` INTEGER, `id` TEXT, `liquor_license` TEXT NOT NULL, `maximum_order` TEXT, `minimum_order` TEXT, `account_name` TEXT NOT NULL, `owner` TEXT, `payment_methods` TEXT, `payment_terms` TEXT, `potential` TEXT, `priceList_id` TEXT, `representatives` TEXT, `sales_representative` TEXT NOT NULL, `sales_route` TEXT, `segment` TEXT NOT NULL, `status` TEXT, `sub_segment` TEXT NOT NULL, `tax_id` TEXT, `updated_at` TEXT, `vendor_account_id` TEXT, `vendor_id` TEXT, `vendor` TEXT NOT NULL DEFAULT '', `metadata` TEXT, PRIMARY KEY(`account_id`))");
            }
            if (!_isSQLiteDatabase) {
              // user repeats the account column names and the mc_ column names of mc_account,
              // keyed by user_id. Here every one of them is nullable, and vendor keeps DEFAULT ''
              // without NOT NULL. The backquoted name `'mc_billing_address'` keeps the single
              // quotes as part of the column name. The validation map uses that same quoted name
              // as key and column name.
              _db.B("CREATE TABLE IF NOT EXISTS `user` (`user_id` TEXT NOT NULL, `accountIds` TEXT, `country` TEXT, `scopes` TEXT, `email` TEXT, `exp` INTEGER, `first_name` TEXT, `last_name` TEXT, `name` TEXT, `phone` TEXT, `tnc_accepted_datetime` INTEGER, `username` TEXT, `account_id` TEXT, `challenge_ids` TEXT, `channel` TEXT, `account_country` TEXT, `credit` TEXT, `customer_account_id` TEXT, `delivery_address` TEXT, `delivery_center_id` TEXT, `delivery_region` TEXT, `delivery_route` TEXT, `delivery_schedule_id` TEXT, `delivery_windows` TEXT, `erp_sales_center` TEXT, `has_empties_loan` INTEGER, `has_po_number_requirement` INTEGER, `has_overprice` INTEGER, `id` TEXT, `liquor_license` TEXT, `maximum_order` TEXT, `minimum_order` TEXT, `account_name` TEXT, `owner` TEXT, `payment_methods` TEXT, `payment_terms` TEXT, `potential` TEXT, `priceList_id` TEXT, `representatives` TEXT, `sales_representative` TEXT, `sales_route` TEXT, `segment` TEXT, `status` TEXT, `sub_segment` TEXT, `tax_id` TEXT, `updated_at` TEXT, `vendor_account_id` TEXT, `vendor_id` TEXT, `vendor` TEXT DEFAULT '', `metadata` TEXT, `mc_account_id` TEXT, `mc_tax_id` TEXT, `mc_display_name` TEXT, `mc_legal_name` TEXT, `mc_nickname` TEXT, `mc_segment` TEXT, `mc_creator_id` TEXT, `mc_created_at` TEXT, `mc_updated_at` TEXT, `mc_delivery_address` TEXT, `'mc_billing_address'` TEXT, `mc_store_info` TEXT, `mc_liquor_license` TEXT, `mc_authorization_info` TEXT, `mc_default_vendor` TEXT, `mc_tax_ids` TEXT, PRIMARY KEY(`user_id`))");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "CREATE TABLE IF NOT EXISTS `user` (`user_id` TEXT NOT NULL, `accountIds` TEXT, `country` TEXT, `scopes` TEXT, `email` TEXT, `exp` INTEGER, `first_name` TEXT, `last_name` TEXT, `name` TEXT, `phone` TEXT, `tnc_accepted_datetime` INTEGER, `username` TEXT, `account_id` TEXT, `challenge_ids` TEXT, `channel` TEXT, `account_country` TEXT, `credit` TEXT, `customer_account_id` TEXT, `delivery_address` TEXT, `delivery_center_id` TEXT, `delivery_region` TEXT, `delivery_route` TEXT, `delivery_schedule_id` TEXT, `delivery_windows` TEXT, `erp_sales_center` TEXT, `has_empties_loan` INTEGER, `has_po_number_requirement` INTEGER, `has_overprice` INTEGER, `id` TEXT, `liquor_license` TEXT, `maximum_order` TEXT, `minimum_order` TEXT, `account_name` TEXT, `owner` TEXT, `payment_methods` TEXT, `payment_terms` TEXT, `potential` TEXT, `priceList_id` TEXT, `representatives` TEXT, `sales_representative` TEXT, `sales_route` TEXT, `segment` TEXT, `status` TEXT, `sub_segment` TEXT, `tax_id` TEXT, `updated_at` TEXT, `vendor_account_id` TEXT, `vendor_id` TEXT, `vendor` TEXT DEFAULT '', `metadata` TEXT, `mc_account_id` TEXT, `mc_tax_id` TEXT, `mc_display_name` TEXT, `mc_legal_name` TEXT, `mc_nickname` TEXT, `mc_segment` TEXT, `mc_creator_id` TEXT, `mc_created_at` TEXT, `mc_updated_at` TEXT, `mc_delivery_address` TEXT, `'mc_billing_address'` TEXT, `mc_store_info` TEXT, `mc_liquor_license` TEXT, `mc_authorization_info` TEXT, `mc_default_vendor` TEXT, `mc_tax_ids` TEXT, PRIMARY KEY(`user_id`))");
            }
            if (!_isSQLiteDatabase) {
              // cart_item is keyed by the pair (id, accountId), so one id may appear once for each
              // accountId. Only id, accountId, cartId, quantity and type are NOT NULL; the
              // remaining eighteen columns accept null.
              _db.B("CREATE TABLE IF NOT EXISTS `cart_item` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `cartId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `type` TEXT NOT NULL, `brand` TEXT, `category` TEXT, `deal_description` TEXT, `deal_id` TEXT, `is_suggested` INTEGER, `name` TEXT, `position` INTEGER, `recommendation_id` TEXT, `recommendation_type` TEXT, `recommendation_quantity` TEXT, `is_default_recommendation` INTEGER, `is_redemption` INTEGER, `promotion_type` TEXT, `deal_name` TEXT, `vendor_deal_id` TEXT, `relevance_score` INTEGER, `page` INTEGER, `page_item_count` INTEGER, PRIMARY KEY(`id`, `accountId`))");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "CREATE TABLE IF NOT EXISTS `cart_item` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `cartId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `type` TEXT NOT NULL, `brand` TEXT, `category` TEXT, `deal_description` TEXT, `deal_id` TEXT, `is_suggested` INTEGER, `name` TEXT, `position` INTEGER, `recommendation_id` TEXT, `recommendation_type` TEXT, `recommendation_quantity` TEXT, `is_default_recommendation` INTEGER, `is_redemption` INTEGER, `promotion_type` TEXT, `deal_name` TEXT, `vendor_deal_id` TEXT, `relevance_score` INTEGER, `page` INTEGER, `page_item_count` INTEGER, PRIMARY KEY(`id`, `accountId`))");
            }
            if (!_isSQLiteDatabase) {
              // cart_empties_item has a single-column key on id, and all five of its columns are
              // NOT NULL.
              _db.B("CREATE TABLE IF NOT EXISTS `cart_empties_item` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "CREATE TABLE IF NOT EXISTS `cart_empties_item` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }
            if (!_isSQLiteDatabase) {
              // search_history is the only table with an INTEGER AUTOINCREMENT key. SQLite
              // therefore assigns increasing ids and does not hand a deleted row's id to a new
              // row. term, vendor_id, store_id and timestamp are all required.
              _db.B("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `term` TEXT NOT NULL, `vendor_id` TEXT NOT NULL, `store_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `term` TEXT NOT NULL, `vendor_id` TEXT NOT NULL, `store_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
            }
            if (!_isSQLiteDatabase) {
              // mc_account requires only mc_account_id, mc_tax_id and mc_display_name. Its other
              // thirteen columns carry the same names as the nullable mc_ columns of user,
              // including the quoted billing-address name.
              _db.B("CREATE TABLE IF NOT EXISTS `mc_account` (`mc_account_id` TEXT NOT NULL, `mc_tax_id` TEXT NOT NULL, `mc_display_name` TEXT NOT NULL, `mc_legal_name` TEXT, `mc_nickname` TEXT, `mc_segment` TEXT, `mc_creator_id` TEXT, `mc_created_at` TEXT, `mc_updated_at` TEXT, `mc_delivery_address` TEXT, `'mc_billing_address'` TEXT, `mc_store_info` TEXT, `mc_liquor_license` TEXT, `mc_authorization_info` TEXT, `mc_default_vendor` TEXT, `mc_tax_ids` TEXT, PRIMARY KEY(`mc_account_id`))");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "CREATE TABLE IF NOT EXISTS `mc_account` (`mc_account_id` TEXT NOT NULL, `mc_tax_id` TEXT NOT NULL, `mc_display_name` TEXT NOT NULL, `mc_legal_name` TEXT, `mc_nickname` TEXT, `mc_segment` TEXT, `mc_creator_id` TEXT, `mc_created_at` TEXT, `mc_updated_at` TEXT, `mc_delivery_address` TEXT, `'mc_billing_address'` TEXT, `mc_store_info` TEXT, `mc_liquor_license` TEXT, `mc_authorization_info` TEXT, `mc_default_vendor` TEXT, `mc_tax_ids` TEXT, PRIMARY KEY(`mc_account_id`))");
            }
            if (!_isSQLiteDatabase) {
              // room_master_table is created with the entity tables. It is not named in
              // dropAllTables, clearAllTables or the invalidation tracker's table list.
              _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            }
            if (!_isSQLiteDatabase) {
              // INSERT OR REPLACE against the fixed id 42 keeps a single row. Running it again
              // overwrites the stored hash rather than adding a second row.
              _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '913d60eb0d8a6133b4026f58fa7bb16b')");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '913d60eb0d8a6133b4026f58fa7bb16b')");
            }
          }

          // Drops the six entity tables when RoomOpenHelper discards data instead of migrating it,
          // then notifies each callback through onDestructiveMigration. room_master_table is left
          // in place. No CREATE statement declares a foreign key, so the drop order carries no
          // constraint.
          @Override
          public void dropAllTables(l0c _db) {
            final boolean _isSQLiteDatabase = _db instanceof SQLiteDatabase;
            if (!_isSQLiteDatabase) {
              _db.B("DROP TABLE IF EXISTS `account`");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DROP TABLE IF EXISTS `account`");
            }
            if (!_isSQLiteDatabase) {
              _db.B("DROP TABLE IF EXISTS `user`");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DROP TABLE IF EXISTS `user`");
            }
            if (!_isSQLiteDatabase) {
              _db.B("DROP TABLE IF EXISTS `cart_item`");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DROP TABLE IF EXISTS `cart_item`");
            }
            if (!_isSQLiteDatabase) {
              _db.B("DROP TABLE IF EXISTS `cart_empties_item`");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DROP TABLE IF EXISTS `cart_empties_item`");
            }
            if (!_isSQLiteDatabase) {
              _db.B("DROP TABLE IF EXISTS `search_history`");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DROP TABLE IF EXISTS `search_history`");
            }
            if (!_isSQLiteDatabase) {
              _db.B("DROP TABLE IF EXISTS `mc_account`");
            } else {
              SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DROP TABLE IF EXISTS `mc_account`");
            }
            // mCallbacks comes from the superclass and is checked for null before use. Callbacks
            // run in list order, and only after all six tables are gone.
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(_db);
              }
            }
          }

          // Forwards to the registered callbacks. The tables themselves are made by
          // createAllTables, so callbacks here can expect them to exist.
          @Override
          public void onCreate(l0c _db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(l0c _db) {
            // mDatabase is assigned before the tracker is initialised and before any callback
            // runs. That way both the tracker and the callbacks see this connection as the open
            // database.
            mDatabase = _db;
            // Sets up change tracking for the tables listed in createInvalidationTracker before
            // any callback gets a chance to query them.
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          // Nothing runs after a migration here.
          @Override
          public void onPostMigrate(l0c _db) {
          }

          @Override
          public void onPreMigrate(l0c _db) {
            // The only work done before the migration steps, and it is given the same connection
            // they will use.
            ph2.b(_db);
          }

          // Checks the tables in a fixed order: account, user, cart_item, cart_empties_item,
          // search_history, mc_account. For each table it builds an expected u4c from a column map
          // with no foreign keys or indices, then compares it with what u4c.a returns for the same
          // name. The first mismatch returns a failed result, and later tables are not checked.
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(l0c _db) {
            // Sized 38, one slot per account column. In every entry the boolean is true exactly
            // where the CREATE statement says NOT NULL, and the int matches the column's place in
            // the primary key or is 0. The string after it is the declared default, so only vendor
            // carries "''".
            final HashMap<String, u4c.a> _columnsAccount = new HashMap<String, u4c.a>(38);
            // account_id is required and sits at position 1, the whole primary key of this table.
            _columnsAccount.put("account_id", new u4c.a("account_id", "TEXT", true, 1, null, 1));
            _columnsAccount.put("challenge_ids", new u4c.a("challenge_ids", "TEXT", false, 0, null, 1));
            _columnsAccount.put("channel", new u4c.a("channel", "TEXT", true, 0, null, 1));
            _columnsAccount.put("account_country", new u4c.a("account_country", "TEXT", false, 0, null, 1));
            _columnsAccount.put("credit", new u4c.a("credit", "TEXT", true, 0, null, 1));
            _columnsAccount.put("customer_account_id", new u4c.a("customer_account_id", "TEXT", true, 0, null, 1));
            _columnsAccount.put("delivery_address", new u4c.a("delivery_address", "TEXT", true, 0, null, 1));
            _columnsAccount.put("delivery_center_id", new u4c.a("delivery_center_id", "TEXT", true, 0, null, 1));
            _columnsAccount.put("delivery_region", new u4c.a("delivery_region", "TEXT", false, 0, null, 1));
            _columnsAccount.put("delivery_route", new u4c.a("delivery_route", "TEXT", false, 0, null, 1));
            _columnsAccount.put("delivery_schedule_id", new u4c.a("delivery_schedule_id", "TEXT", true, 0, null, 1));
            _columnsAccount.put("delivery_windows", new u4c.a("delivery_windows", "TEXT", false, 0, null, 1));
            _columnsAccount.put("erp_sales_center", new u4c.a("erp_sales_center", "TEXT", true, 0, null, 1));
            _columnsAccount.put("has_empties_loan", new u4c.a("has_empties_loan", "INTEGER", false, 0, null, 1));
            _columnsAccount.put("has_po_number_requirement", new u4c.a("has_po_number_requirement", "INTEGER", false, 0, null, 1));
            _columnsAccount.put("has_overprice", new u4c.a("has_overprice", "INTEGER", false, 0, null, 1));
            _columnsAccount.put("id", new u4c.a("id", "TEXT", false, 0, null, 1));
            _columnsAccount.put("liquor_license", new u4c.a("liquor_license", "TEXT", true, 0, null, 1));
            _columnsAccount.put("maximum_order", new u4c.a("maximum_order", "TEXT", false, 0, null, 1));
            _columnsAccount.put("minimum_order", new u4c.a("minimum_order", "TEXT", false, 0, null, 1));
            _columnsAccount.put("account_name", new u4c.a("account_name", "TEXT", true, 0, null, 1));
            _columnsAccount.put("owner", new u4c.a("owner", "TEXT", false, 0, null, 1));
            _columnsAccount.put("payment_methods", new u4c.a("payment_methods", "TEXT", false, 0, null, 1));
            _columnsAccount.put("payment_terms", new u4c.a("payment_terms", "TEXT", false, 0, null, 1));
            _columnsAccount.put("potential", new u4c.a("potential", "TEXT", false, 0, null, 1));
            _columnsAccount.put("priceList_id", new u4c.a("priceList_id", "TEXT", false, 0, null, 1));
            _columnsAccount.put("representatives", new u4c.a("representatives", "TEXT", false, 0, null, 1));
            _columnsAccount.put("sales_representative", new u4c.a("sales_representative", "TEXT", true, 0, null, 1));
            _columnsAccount.put("sales_route", new u4c.a("sales_route", "TEXT", false, 0, null, 1));
            _columnsAccount.put("segment", new u4c.a("segment", "TEXT", true, 0, null, 1));
            _columnsAccount.put("status", new u4c.a("status", "TEXT", false, 0, null, 1));
            _columnsAccount.put("sub_segment", new u4c.a("sub_segment", "TEXT", true, 0, null, 1));
            _columnsAccount.put("tax_id", new u4c.a("tax_id", "TEXT", false, 0, null, 1));
            _columnsAccount.put("updated_at", new u4c.a("updated_at", "TEXT", false, 0, null, 1));
            _columnsAccount.put("vendor_account_id", new u4c.a("vendor_account_id", "TEXT", false, 0, null, 1));
            _columnsAccount.put("vendor_id", new u4c.a("vendor_id", "TEXT", false, 0, null, 1));
            // vendor mirrors NOT NULL DEFAULT '' from the CREATE statement: required, with the
            // default written as the two-quote literal.
            _columnsAccount.put("vendor", new u4c.a("vendor", "TEXT", true, 0, "''", 1));
            _columnsAccount.put("metadata", new u4c.a("metadata", "TEXT", false, 0, null, 1));
            // Both sets are empty because the account CREATE statement declares no foreign keys
            // and this schema creates no indices for it.
            final HashSet<u4c.b> _foreignKeysAccount = new HashSet<u4c.b>(0);
            final HashSet<u4c.d> _indicesAccount = new HashSet<u4c.d>(0);
            final u4c _infoAccount = new u4c("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
            // Looked up by the same table name used in the CREATE statement; the result is what
            // the message below labels Found.
            final u4c _existingAccount = u4c.a(_db, "account");
            // On mismatch the message reads table(entity class), followed by the Expected and
            // Found descriptions, so a failure names both the table and its entity.
            if (!_infoAccount.equals(_existingAccount)) {
              return new RoomOpenHelper.ValidationResult(false, "account(com.dranero.android.beesdatasource.dataprovider.providers.database.entities.AccountEntity).\n"
                      + " Expected:\n" + _infoAccount + "\n"
                      + " Found:\n" + _existingAccount);
            }
            // Sized 66 for the user columns. Apart from user_id, every entry has false and
            // position 0, because the user table declares all other columns nullable.
            final HashMap<String, u4c.a> _columnsUser = new HashMap<String, u4c.a>(66);
            // user_id is the only required column and the sole primary-key column.
            _columnsUser.put("user_id", new u4c.a("user_id", "TEXT", true, 1, null, 1));
            _columnsUser.put("accountIds", new u4c.a("accountIds", "TEXT", false, 0, null, 1));
            _columnsUser.put("country", new u4c.a("country", "TEXT", false, 0, null, 1));
            _columnsUser.put("scopes", new u4c.a("scopes", "TEXT", false, 0, null, 1));
            _columnsUser.put("email", new u4c.a("email", "TEXT", false, 0, null, 1));
            _columnsUser.put("exp", new u4c.a("exp", "INTEGER", false, 0, null, 1));
            _columnsUser.put("first_name", new u4c.a("first_name", "TEXT", false, 0, null, 1));
            _columnsUser.put("last_name", new u4c.a("last_name", "TEXT", false, 0, null, 1));
            _columnsUser.put("name", new u4c.a("name", "TEXT", false, 0, null, 1));
            _columnsUser.put("phone", new u4c.a("phone", "TEXT", false, 0, null, 1));
            _columnsUser.put("tnc_accepted_datetime", new u4c.a("tnc_accepted_datetime", "INTEGER", false, 0, null, 1));
            _columnsUser.put("username", new u4c.a("username", "TEXT", false, 0, null, 1));
            _columnsUser.put("account_id", new u4c.a("account_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("challenge_ids", new u4c.a("challenge_ids", "TEXT", false, 0, null, 1));
            _columnsUser.put("channel", new u4c.a("channel", "TEXT", false, 0, null, 1));
            _columnsUser.put("account_country", new u4c.a("account_country", "TEXT", false, 0, null, 1));
            _columnsUser.put("credit", new u4c.a("credit", "TEXT", false, 0, null, 1));
            _columnsUser.put("customer_account_id", new u4c.a("customer_account_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("delivery_address", new u4c.a("delivery_address", "TEXT", false, 0, null, 1));
            _columnsUser.put("delivery_center_id", new u4c.a("delivery_center_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("delivery_region", new u4c.a("delivery_region", "TEXT", false, 0, null, 1));
            _columnsUser.put("delivery_route", new u4c.a("delivery_route", "TEXT", false, 0, null, 1));
            _columnsUser.put("delivery_schedule_id", new u4c.a("delivery_schedule_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("delivery_windows", new u4c.a("delivery_windows", "TEXT", false, 0, null, 1));
            _columnsUser.put("erp_sales_center", new u4c.a("erp_sales_center", "TEXT", false, 0, null, 1));
            _columnsUser.put("has_empties_loan", new u4c.a("has_empties_loan", "INTEGER", false, 0, null, 1));
            _columnsUser.put("has_po_number_requirement", new u4c.a("has_po_number_requirement", "INTEGER", false, 0, null, 1));
            _columnsUser.put("has_overprice", new u4c.a("has_overprice", "INTEGER", false, 0, null, 1));
            _columnsUser.put("id", new u4c.a("id", "TEXT", false, 0, null, 1));
            _columnsUser.put("liquor_license", new u4c.a("liquor_license", "TEXT", false, 0, null, 1));
            _columnsUser.put("maximum_order", new u4c.a("maximum_order", "TEXT", false, 0, null, 1));
            _columnsUser.put("minimum_order", new u4c.a("minimum_order", "TEXT", false, 0, null, 1));
            _columnsUser.put("account_name", new u4c.a("account_name", "TEXT", false, 0, null, 1));
            _columnsUser.put("owner", new u4c.a("owner", "TEXT", false, 0, null, 1));
            _columnsUser.put("payment_methods", new u4c.a("payment_methods", "TEXT", false, 0, null, 1));
            _columnsUser.put("payment_terms", new u4c.a("payment_terms", "TEXT", false, 0, null, 1));
            _columnsUser.put("potential", new u4c.a("potential", "TEXT", false, 0, null, 1));
            _columnsUser.put("priceList_id", new u4c.a("priceList_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("representatives", new u4c.a("representatives", "TEXT", false, 0, null, 1));
            _columnsUser.put("sales_representative", new u4c.a("sales_representative", "TEXT", false, 0, null, 1));
            _columnsUser.put("sales_route", new u4c.a("sales_route", "TEXT", false, 0, null, 1));
            _columnsUser.put("segment", new u4c.a("segment", "TEXT", false, 0, null, 1));
            _columnsUser.put("status", new u4c.a("status", "TEXT", false, 0, null, 1));
            _columnsUser.put("sub_segment", new u4c.a("sub_segment", "TEXT", false, 0, null, 1));
            _columnsUser.put("tax_id", new u4c.a("tax_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("updated_at", new u4c.a("updated_at", "TEXT", false, 0, null, 1));
            _columnsUser.put("vendor_account_id", new u4c.a("vendor_account_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("vendor_id", new u4c.a("vendor_id", "TEXT", false, 0, null, 1));
            // vendor keeps the '' default but is not required here, unlike the account entry,
            // matching DEFAULT '' without NOT NULL.
            _columnsUser.put("vendor", new u4c.a("vendor", "TEXT", false, 0, "''", 1));
            _columnsUser.put("metadata", new u4c.a("metadata", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_account_id", new u4c.a("mc_account_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_tax_id", new u4c.a("mc_tax_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_display_name", new u4c.a("mc_display_name", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_legal_name", new u4c.a("mc_legal_name", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_nickname", new u4c.a("mc_nickname", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_segment", new u4c.a("mc_segment", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_creator_id", new u4c.a("mc_creator_id", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_created_at", new u4c.a("mc_created_at", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_updated_at", new u4c.a("mc_updated_at", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_delivery_address", new u4c.a("mc_delivery_address", "TEXT", false, 0, null, 1));
            // Both the map key and the column name include the single quotes, matching the quoted
            // name in the user CREATE statement.
            _columnsUser.put("'mc_billing_address'", new u4c.a("'mc_billing_address'", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_store_info", new u4c.a("mc_store_info", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_liquor_license", new u4c.a("mc_liquor_license", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_authorization_info", new u4c.a("mc_authorization_info", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_default_vendor", new u4c.a("mc_default_vendor", "TEXT", false, 0, null, 1));
            _columnsUser.put("mc_tax_ids", new u4c.a("mc_tax_ids", "TEXT", false, 0, null, 1));
            final HashSet<u4c.b> _foreignKeysUser = new HashSet<u4c.b>(0);
            final HashSet<u4c.d> _indicesUser = new HashSet<u4c.d>(0);
            final u4c _infoUser = new u4c("user", _columnsUser, _foreignKeysUser, _indicesUser);
            // Same lookup as for account, with the user table name.
            final u4c _existingUser = u4c.a(_db, "user");
            if (!_infoUser.equals(_existingUser)) {
              return new RoomOpenHelper.ValidationResult(false, "user(com.dranero.android.beesdatasource.dataprovider.providers.database.entities.UserEntity).\n"
                      + " Expected:\n" + _infoUser + "\n"
                      + " Found:\n" + _existingUser);
            }
            // Sized 23 for the cart_item columns.
            final HashMap<String, u4c.a> _columnsCartItem = new HashMap<String, u4c.a>(23);
            _columnsCartItem.put("id", new u4c.a("id", "TEXT", true, 1, null, 1));
            // Position 2 after id's position 1 records the key order of PRIMARY KEY(`id`,
            // `accountId`). Swapping the numbers would describe a different key order.
            _columnsCartItem.put("accountId", new u4c.a("accountId", "TEXT", true, 2, null, 1));
            // cartId is required but not part of the key, so rows in one cart are told apart by id
            // and accountId.
            _columnsCartItem.put("cartId", new u4c.a("cartId", "TEXT", true, 0, null, 1));
            _columnsCartItem.put("quantity", new u4c.a("quantity", "INTEGER", true, 0, null, 1));
            _columnsCartItem.put("type", new u4c.a("type", "TEXT", true, 0, null, 1));
            _columnsCartItem.put("brand", new u4c.a("brand", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("category", new u4c.a("category", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("deal_description", new u4c.a("deal_description", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("deal_id", new u4c.a("deal_id", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("is_suggested", new u4c.a("is_suggested", "INTEGER", false, 0, null, 1));
            _columnsCartItem.put("name", new u4c.a("name", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("position", new u4c.a("position", "INTEGER", false, 0, null, 1));
            _columnsCartItem.put("recommendation_id", new u4c.a("recommendation_id", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("recommendation_type", new u4c.a("recommendation_type", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("recommendation_quantity", new u4c.a("recommendation_quantity", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("is_default_recommendation", new u4c.a("is_default_recommendation", "INTEGER", false, 0, null, 1));
            _columnsCartItem.put("is_redemption", new u4c.a("is_redemption", "INTEGER", false, 0, null, 1));
            _columnsCartItem.put("promotion_type", new u4c.a("promotion_type", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("deal_name", new u4c.a("deal_name", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("vendor_deal_id", new u4c.a("vendor_deal_id", "TEXT", false, 0, null, 1));
            _columnsCartItem.put("relevance_score", new u4c.a("relevance_score", "INTEGER", false, 0, null, 1));
            _columnsCartItem.put("page", new u4c.a("page", "INTEGER", false, 0, null, 1));
            _columnsCartItem.put("page_item_count", new u4c.a("page_item_count", "INTEGER", false, 0, null, 1));
            final HashSet<u4c.b> _foreignKeysCartItem = new HashSet<u4c.b>(0);
            final HashSet<u4c.d> _indicesCartItem = new HashSet<u4c.d>(0);
            final u4c _infoCartItem = new u4c("cart_item", _columnsCartItem, _foreignKeysCartItem, _indicesCartItem);
            // Same lookup as for the tables above, with cart_item.
            final u4c _existingCartItem = u4c.a(_db, "cart_item");
            if (!_infoCartItem.equals(_existingCartItem)) {
              return new RoomOpenHelper.ValidationResult(false, "cart_item(com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartItem).\n"
                      + " Expected:\n" + _infoCartItem + "\n"
                      + " Found:\n" + _existingCartItem);
            }
            // Five columns, every one required, with id at position 1 as the single key column.
            final HashMap<String, u4c.a> _columnsCartEmptiesItem = new HashMap<String, u4c.a>(5);
            _columnsCartEmptiesItem.put("id", new u4c.a("id", "TEXT", true, 1, null, 1));
            _columnsCartEmptiesItem.put("name", new u4c.a("name", "TEXT", true, 0, null, 1));
            _columnsCartEmptiesItem.put("minimumQuantity", new u4c.a("minimumQuantity", "INTEGER", true, 0, null, 1));
            _columnsCartEmptiesItem.put("maximumQuantity", new u4c.a("maximumQuantity", "INTEGER", true, 0, null, 1));
            _columnsCartEmptiesItem.put("quantity", new u4c.a("quantity", "INTEGER", true, 0, null, 1));
            final HashSet<u4c.b> _foreignKeysCartEmptiesItem = new HashSet<u4c.b>(0);
            final HashSet<u4c.d> _indicesCartEmptiesItem = new HashSet<u4c.d>(0);
            final u4c _infoCartEmptiesItem = new u4c("cart_empties_item", _columnsCartEmptiesItem, _foreignKeysCartEmptiesItem, _indicesCartEmptiesItem);
            final u4c _existingCartEmptiesItem = u4c.a(_db, "cart_empties_item");
            if (!_infoCartEmptiesItem.equals(_existingCartEmptiesItem)) {
              return new RoomOpenHelper.ValidationResult(false, "cart_empties_item(com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity).\n"
                      + " Expected:\n" + _infoCartEmptiesItem + "\n"
                      + " Found:\n" + _existingCartEmptiesItem);
            }
            // Sized 5 for the search_history columns.
            final HashMap<String, u4c.a> _columnsSearchHistory = new HashMap<String, u4c.a>(5);
            // id is described as a required INTEGER at key position 1. No argument here
            // corresponds to the AUTOINCREMENT in the CREATE statement.
            _columnsSearchHistory.put("id", new u4c.a("id", "INTEGER", true, 1, null, 1));
            _columnsSearchHistory.put("term", new u4c.a("term", "TEXT", true, 0, null, 1));
            _columnsSearchHistory.put("vendor_id", new u4c.a("vendor_id", "TEXT", true, 0, null, 1));
            _columnsSearchHistory.put("store_id", new u4c.a("store_id", "TEXT", true, 0, null, 1));
            _columnsSearchHistory.put("timestamp", new u4c.a("timestamp", "INTEGER", true, 0, null, 1));
            final HashSet<u4c.b> _foreignKeysSearchHistory = new HashSet<u4c.b>(0);
            final HashSet<u4c.d> _indicesSearchHistory = new HashSet<u4c.d>(0);
            final u4c _infoSearchHistory = new u4c("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
            final u4c _existingSearchHistory = u4c.a(_db, "search_history");
            if (!_infoSearchHistory.equals(_existingSearchHistory)) {
              return new RoomOpenHelper.ValidationResult(false, "search_history(com.dranero.android.beesdatasource.dataprovider.providers.database.entities.SearchHistory).\n"
                      + " Expected:\n" + _infoSearchHistory + "\n"
                      + " Found:\n" + _existingSearchHistory);
            }
            // Sized 16. Only the first three entries are required, matching the three NOT NULL
            // marks in the mc_account CREATE statement.
            final HashMap<String, u4c.a> _columnsMcAccount = new HashMap<String, u4c.a>(16);
            _columnsMcAccount.put("mc_account_id", new u4c.a("mc_account_id", "TEXT", true, 1, null, 1));
            _columnsMcAccount.put("mc_tax_id", new u4c.a("mc_tax_id", "TEXT", true, 0, null, 1));
            _columnsMcAccount.put("mc_display_name", new u4c.a("mc_display_name", "TEXT", true, 0, null, 1));
            _columnsMcAccount.put("mc_legal_name", new u4c.a("mc_legal_name", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_nickname", new u4c.a("mc_nickname", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_segment", new u4c.a("mc_segment", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_creator_id", new u4c.a("mc_creator_id", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_created_at", new u4c.a("mc_created_at", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_updated_at", new u4c.a("mc_updated_at", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_delivery_address", new u4c.a("mc_delivery_address", "TEXT", false, 0, null, 1));
            // Uses the same quoted key and name as the user entry for this column.
            _columnsMcAccount.put("'mc_billing_address'", new u4c.a("'mc_billing_address'", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_store_info", new u4c.a("mc_store_info", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_liquor_license", new u4c.a("mc_liquor_license", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_authorization_info", new u4c.a("mc_authorization_info", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_default_vendor", new u4c.a("mc_default_vendor", "TEXT", false, 0, null, 1));
            _columnsMcAccount.put("mc_tax_ids", new u4c.a("mc_tax_ids", "TEXT", false, 0, null, 1));
            final HashSet<u4c.b> _foreignKeysMcAccount = new HashSet<u4c.b>(0);
            final HashSet<u4c.d> _indicesMcAccount = new HashSet<u4c.d>(0);
            final u4c _infoMcAccount = new u4c("mc_account", _columnsMcAccount, _foreignKeysMcAccount, _indicesMcAccount);
            final u4c _existingMcAccount = u4c.a(_db, "mc_account");
            if (!_infoMcAccount.equals(_existingMcAccount)) {
              return new RoomOpenHelper.ValidationResult(false, "mc_account(com.dranero.android.beesdatasource.dataprovider.providers.database.entities.MultiContractAccountEntity).\n"
                      + " Expected:\n" + _infoMcAccount + "\n"
                      + " Found:\n" + _existingMcAccount);
            }
            // Reached only when all six tables matched. The message is null because there is
            // nothing to report.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "913d60eb0d8a6133b4026f58fa7bb16b", "cab99d81c72c76f05f43efab87e95f2e"))
        .a());
    return _openHelper;
  }

  /**
   * Builds the tracker that tells observers which tables changed. Both maps are empty, since no
   * shadow tables or views are declared.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The six names must match the CREATE statements exactly. A table left off this list produces
    // no change notifications, even though it exists.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","user","cart_item","cart_empties_item","search_history","mc_account");
  }

  /**
   * Deletes every row of the six entity tables in one transaction and keeps the tables and
   * room_master_table. If a DELETE throws, setTransactionSuccessful is skipped and endTransaction
   * rolls the deletes back. The finally block still checkpoints before the exception propagates.
   */
  @Override
  public void clearAllTables() {
    // Runs before the connection is fetched, so a call from a thread the superclass rejects does
    // no database work.
    super.assertNotMainThread();
    // The connection returned by P0 serves every DELETE and also the cleanup in finally.
    final l0c _db = super.getOpenHelper().P0();
    try {
      super.beginTransaction();
      // The instanceof test is repeated for each statement rather than stored, as createAllTables
      // does. For a single connection the answer never changes.
      if (!(_db instanceof SQLiteDatabase)) {
      _db.B("DELETE FROM `account`");
      } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DELETE FROM `account`");
      }
      if (!(_db instanceof SQLiteDatabase)) {
      _db.B("DELETE FROM `user`");
      } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DELETE FROM `user`");
      }
      if (!(_db instanceof SQLiteDatabase)) {
      _db.B("DELETE FROM `cart_item`");
      } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DELETE FROM `cart_item`");
      }
      if (!(_db instanceof SQLiteDatabase)) {
      _db.B("DELETE FROM `cart_empties_item`");
      } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DELETE FROM `cart_empties_item`");
      }
      if (!(_db instanceof SQLiteDatabase)) {
      _db.B("DELETE FROM `search_history`");
      } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DELETE FROM `search_history`");
      }
      if (!(_db instanceof SQLiteDatabase)) {
      _db.B("DELETE FROM `mc_account`");
      } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "DELETE FROM `mc_account`");
      }
      // Marks the deletes to be kept; without this call endTransaction would discard them.
      super.setTransactionSuccessful();
    } finally {
      // SQLite cannot run VACUUM inside an open transaction, so the transaction is closed before
      // the cleanup that follows.
      super.endTransaction();
      // Checkpoint the log, then vacuum only when the check below is false
      _db.Q0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rewrites the database file so pages freed by the deletes are released rather than
      // kept as free space.
      if (!_db.f1()) {
        if (!(_db instanceof SQLiteDatabase)) {
        _db.B("VACUUM");
        } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)_db, "VACUUM");
        }
      }
    }
  }

  /**
   * Maps each of the six DAO interfaces to the converter classes its implementation reports
   * through getRequiredConverters. Each call builds and returns a new HashMap.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartItemDao.class, CartItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartEmptiesItemDao.class, CartEmptiesItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MultiContractAccountDao.class, MultiContractAccountDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared; each call returns a new, empty, mutable set.
   */
  @Override
  public Set<Class<? extends i10>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends i10>> _autoMigrationSpecsSet = new HashSet<Class<? extends i10>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations are supplied, and the specs map argument is not read.
   */
  @Override
  public List<g77> getAutoMigrations(
      Map<Class<? extends i10>, i10> autoMigrationSpecsMap) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list, so adding to the
    // result throws UnsupportedOperationException.
    return Arrays.asList(new g77[0]);
  }

  /**
   * After the first call, the unlocked volatile read returns the cached DAO. The second null check
   * inside synchronized(this) makes racing first calls share a single AccountDao_Impl built with
   * this database. All six accessors lock the same monitor, so creating one DAO briefly blocks
   * first-time creation of the others.
   */
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  /**
   * Same double-checked pattern, creating at most one UserDao_Impl per database instance.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same pattern for CartItemDao_Impl. Callers on different threads receive the same instance once
   * it exists.
   */
  @Override
  public CartItemDao cartItemDao() {
    if (_cartItemDao != null) {
      return _cartItemDao;
    } else {
      synchronized(this) {
        if(_cartItemDao == null) {
          _cartItemDao = new CartItemDao_Impl(this);
        }
        return _cartItemDao;
      }
    }
  }

  /**
   * Same pattern for CartEmptiesItemDao_Impl, which is constructed with this database like the
   * other DAOs.
   */
  @Override
  public CartEmptiesItemDao cartEmptiesItemDao() {
    if (_cartEmptiesItemDao != null) {
      return _cartEmptiesItemDao;
    } else {
      synchronized(this) {
        if(_cartEmptiesItemDao == null) {
          _cartEmptiesItemDao = new CartEmptiesItemDao_Impl(this);
        }
        return _cartEmptiesItemDao;
      }
    }
  }

  /**
   * Same pattern for SearchHistoryDao_Impl. The lock is taken only while the field is still null.
   */
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  /**
   * Same pattern for MultiContractAccountDao_Impl. Once built, it is returned on every later call,
   * because this class never resets the field.
   */
  @Override
  public MultiContractAccountDao multiContractAccountDao() {
    if (_multiContractAccountDao != null) {
      return _multiContractAccountDao;
    } else {
      synchronized(this) {
        if(_multiContractAccountDao == null) {
          _multiContractAccountDao = new MultiContractAccountDao_Impl(this);
        }
        return _multiContractAccountDao;
      }
    }
  }
}
