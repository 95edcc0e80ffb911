/*
 * Stores and loads AccountEntity objects as rows of the `account` table through a Room database,
 * one row per entity with 38 columns. Writes go through statement holders built once in the
 * constructor: an insert-or-replace adapter, a delete adapter and an update adapter keyed on
 * `account_id`, plus a shared `DELETE FROM account` statement. Reads compile a pooled query, walk
 * a cursor and rebuild each entity column by column. Nested objects and lists travel as JSON text
 * through one AccountConverters instance, and nullable Booleans as 0, 1 or NULL. Every public
 * method hands a Callable to CoroutinesRoom.execute and returns in the suspend style, and every
 * write runs inside an explicit transaction.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.AccountEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.AccountMetaDataEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.CreditEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.DeliveryAddressEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.DeliveryWindowsEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.LiquorLicenseEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.OrderEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.OwnerEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.PaymentTermsEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.RepresentativeEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.SalesRepresentativeEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.VendorEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.typeconverters.AccountConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.Unit;
import unnamed.CursorUtil;
import unnamed.EntityDeletionOrUpdateAdapter;
import unnamed.EntityInsertionAdapter;
import unnamed.SharedSQLiteStatement;
import unnamed.RoomSQLiteQuery;
import unnamed.SupportSQLiteStatement;
import unnamed.DBUtil;
import unnamed.Continuation;

/**
 * All fields are final and assigned once in the constructor, so the per-call state lives only in
 * the Callables each method builds. The bind positions in the adapters and the column names in the
 * two readers must stay in step with the SQL strings they sit beside; none of them is checked
 * against the others at compile time.
 */
public final class AccountDao_Impl implements AccountDao {
  /**
   * The one database that every adapter, shared statement and query in this class is tied to. It
   * is also passed to CoroutinesRoom.execute and used to begin and end each write transaction.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves both directions, and each column must use a matching pair of
   * methods. For example, `challenge_ids` is written with stringListToJson and read back with
   * jsonToStringList; pairing it with any other decoder would rebuild the wrong type from the
   * stored text.
   */
  private final AccountConverters __accountConverters = new AccountConverters();

  /**
   * Runs the INSERT OR REPLACE statement; both insert and insertList go through it, for one entity
   * or a whole list.
   */
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  /**
   * Runs the DELETE keyed on `account_id`; only delete uses it, and it binds nothing but the key.
   */
  private final EntityDeletionOrUpdateAdapter<AccountEntity> __deletionAdapterOfAccountEntity;

  /**
   * Runs the UPDATE keyed on `account_id`; update and updateList both use it, the latter once per
   * list element.
   */
  private final EntityDeletionOrUpdateAdapter<AccountEntity> __updateAdapterOfAccountEntity;

  /**
   * Holds the parameterless DELETE used by deleteAll. Callers must pair each acquire with a
   * release so the statement can be handed out again on later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only SQL text and binding rules are set up here; no statement is executed. Each anonymous
   * adapter supplies its SQL through createQuery and its per-entity values through bind.
   */
  public AccountDao_Impl(final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives the value bound at position n, which follows the nth column named
        // here; 38 names meet 38 question marks. Adding a column needs a name, a `?` and a bind
        // call at the matching position. OR REPLACE means a row that clashes with a unique or
        // primary key constraint is removed and the new row written, so insert also serves as an
        // overwrite of an existing account.
        return "INSERT OR REPLACE INTO `account` (`account_id`,`challenge_ids`,`channel`,`account_country`,`credit`,`customer_account_id`,`delivery_address`,`delivery_center_id`,`delivery_region`,`delivery_route`,`delivery_schedule_id`,`delivery_windows`,`erp_sales_center`,`has_empties_loan`,`has_po_number_requirement`,`has_overprice`,`id`,`liquor_license`,`maximum_order`,`minimum_order`,`account_name`,`owner`,`payment_methods`,`payment_terms`,`potential`,`priceList_id`,`representatives`,`sales_representative`,`sales_route`,`segment`,`status`,`sub_segment`,`tax_id`,`updated_at`,`vendor_account_id`,`vendor_id`,`vendor`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccountEntity value) {
        // `account_id` takes position 1, the first name in the column list above.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        final String _tmp;
        // The list of challenge ids is stored as one JSON string in column 2; what an empty or
        // null list turns into is decided by the converter, and a null result stores NULL.
        _tmp = __accountConverters.stringListToJson(value.getChallengeIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // `channel` is a plain string column at position 3 and needs no conversion.
        if (value.getChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannel());
        }
        // The entity's country property goes to the column named `account_country` at position 4,
        // so property name and column name differ here.
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        final String _tmp_1;
        // The credit object becomes JSON text in column 5.
        _tmp_1 = __accountConverters.creditEntityToJson(value.getCredit());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The customer account id is bound as a plain string at position 6.
        if (value.getCustomerAccountId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerAccountId());
        }
        final String _tmp_2;
        // The delivery address object becomes JSON text in column 7.
        _tmp_2 = __accountConverters.deliveryAddressEntityToJson(value.getDeliveryAddress());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // Positions 8 through 11 hold four plain delivery strings in the order center id, region,
        // route, schedule id, matching the column list.
        if (value.getDeliveryCenterId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeliveryCenterId());
        }
        if (value.getDeliveryRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeliveryRegion());
        }
        if (value.getDeliveryRoute() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeliveryRoute());
        }
        if (value.getDeliveryScheduleId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeliveryScheduleId());
        }
        final String _tmp_3;
        // The list of delivery windows is stored as a single JSON string in column 12 rather than
        // in a separate table.
        _tmp_3 = __accountConverters.deliveryWindowsEntityListToJson(value.getDeliveryWindows());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // `erp_sales_center` at position 13 is the last plain string before the three Boolean
        // flags.
        if (value.getErpSalesCenter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErpSalesCenter());
        }
        final Integer _tmp_4;
        // A nullable Boolean keeps three states in the table: true becomes 1, false becomes 0 and
        // null stays null, which is then bound as NULL. For example, hasEmptiesLoan = false binds
        // 0 at position 14, while an unset value binds NULL.
        if (value.getHasEmptiesLoan() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasEmptiesLoan() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          // bindLong takes a long, so the 0 or 1 held in the Integer is widened when bound.
          stmt.bindLong(14, _tmp_4);
        }
        final Integer _tmp_5;
        // The purchase-order flag follows the same 1, 0 or NULL encoding at position 15.
        if (value.getHasPONumberRequirement() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasPONumberRequirement() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        final Integer _tmp_6;
        // The overprice flag uses the same encoding at position 16, the last of the three integer
        // columns.
        if (value.getHasOverprice() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getHasOverprice() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        // `id` at position 17 is a separate column from `account_id` at position 1; only
        // `account_id` appears in the WHERE clauses of delete and update.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        final String _tmp_7;
        // The liquor license object becomes JSON text in column 18.
        _tmp_7 = __accountConverters.liquorLicenseEntityToJson(value.getLiquorLicense());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8;
        // The maximum and minimum orders share one converter and differ only by position, 19 then
        // 20. Binding them in the other order would store each limit in the other's column, and
        // nothing would flag it when the row is read back.
        _tmp_8 = __accountConverters.orderEntityToJson(value.getMaximumOrder());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __accountConverters.orderEntityToJson(value.getMinimumOrder());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        // The entity's name property is stored in the column named `account_name` at position 21.
        if (value.getName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getName());
        }
        final String _tmp_10;
        // The owner object becomes JSON text in column 22.
        _tmp_10 = __accountConverters.ownerEntityToJson(value.getOwner());
        if (_tmp_10 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_10);
        }
        final String _tmp_11;
        // Payment methods reuse the same string-list converter as challenge ids, stored at
        // position 23.
        _tmp_11 = __accountConverters.stringListToJson(value.getPaymentMethods());
        if (_tmp_11 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_11);
        }
        final String _tmp_12;
        // The payment terms list becomes one JSON string in column 24.
        _tmp_12 = __accountConverters.paymentTermsEntityListToJson(value.getPaymentTerms());
        if (_tmp_12 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_12);
        }
        // The potential value is bound as a plain string at position 25.
        if (value.getPotential() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPotential());
        }
        // The column at position 26 is spelled `priceList_id` with mixed case, and the reader
        // looks it up under exactly that spelling.
        if (value.getPriceListId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPriceListId());
        }
        final String _tmp_13;
        // The representatives value becomes JSON text in column 27, and the reader decodes it as a
        // list of RepresentativeEntity.
        _tmp_13 = __accountConverters.representativesEntityToJson(value.getRepresentatives());
        if (_tmp_13 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_13);
        }
        final String _tmp_14;
        // The sales representative is a single object, unlike the representatives list, and
        // becomes JSON text in column 28.
        _tmp_14 = __accountConverters.salesRepresentativeEntityToJson(value.getSalesRepresentative());
        if (_tmp_14 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_14);
        }
        // Positions 29 through 33 are plain strings in the order sales route, segment, status,
        // sub-segment, tax id.
        if (value.getSalesRoute() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSalesRoute());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSegment());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStatus());
        }
        if (value.getSubSegment() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSubSegment());
        }
        if (value.getTaxId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTaxId());
        }
        // `updated_at` is stored as whatever string the entity holds; no date parsing or
        // formatting happens in this class.
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUpdatedAt());
        }
        // `vendor_account_id` at 35 and `vendor_id` at 36 are plain strings, while the vendor
        // object itself goes to column 37 as JSON.
        if (value.getVendorAccountId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVendorAccountId());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVendorId());
        }
        final String _tmp_15;
        _tmp_15 = __accountConverters.vendorEntityToJson(value.getVendor());
        if (_tmp_15 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_15);
        }
        final String _tmp_16;
        // The metadata object fills position 38, the last placeholder, so the bind count equals
        // the 38 placeholders in the INSERT.
        _tmp_16 = __accountConverters.accountMetaDataEntityToJson(value.getMetaDataEntity());
        if (_tmp_16 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_16);
        }
      }
    };
    // Deletion matches rows by `account_id` alone, so every other property of the passed entity is
    // ignored. In SQL, `account_id = NULL` is never true, so an entity whose account id is null
    // deletes no row.
    this.__deletionAdapterOfAccountEntity = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `account` WHERE `account_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccountEntity value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
      }
    };
    // The update adapter rewrites every column of the row whose `account_id` equals the entity's
    // account id.
    this.__updateAdapterOfAccountEntity = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirty-eight SET placeholders come first and the WHERE key is placeholder 39. OR ABORT
        // makes a constraint conflict undo this statement's changes and raise an exception. When
        // no row matches the key, nothing changes and no row is inserted, which is how this
        // differs from the INSERT OR REPLACE above.
        return "UPDATE OR ABORT `account` SET `account_id` = ?,`challenge_ids` = ?,`channel` = ?,`account_country` = ?,`credit` = ?,`customer_account_id` = ?,`delivery_address` = ?,`delivery_center_id` = ?,`delivery_region` = ?,`delivery_route` = ?,`delivery_schedule_id` = ?,`delivery_windows` = ?,`erp_sales_center` = ?,`has_empties_loan` = ?,`has_po_number_requirement` = ?,`has_overprice` = ?,`id` = ?,`liquor_license` = ?,`maximum_order` = ?,`minimum_order` = ?,`account_name` = ?,`owner` = ?,`payment_methods` = ?,`payment_terms` = ?,`potential` = ?,`priceList_id` = ?,`representatives` = ?,`sales_representative` = ?,`sales_route` = ?,`segment` = ?,`status` = ?,`sub_segment` = ?,`tax_id` = ?,`updated_at` = ?,`vendor_account_id` = ?,`vendor_id` = ?,`vendor` = ?,`metadata` = ? WHERE `account_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccountEntity value) {
        // Position 1 sets `account_id` and position 39 looks the row up. Both come from
        // getAccountId, so this statement never moves a row to a different key.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        final String _tmp;
        // Positions 2 to 38 repeat the insert adapter's order and converters one for one; a change
        // made in one bind method has to be made in the other as well.
        _tmp = __accountConverters.stringListToJson(value.getChallengeIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannel());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        final String _tmp_1;
        _tmp_1 = __accountConverters.creditEntityToJson(value.getCredit());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getCustomerAccountId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerAccountId());
        }
        final String _tmp_2;
        _tmp_2 = __accountConverters.deliveryAddressEntityToJson(value.getDeliveryAddress());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getDeliveryCenterId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeliveryCenterId());
        }
        if (value.getDeliveryRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeliveryRegion());
        }
        if (value.getDeliveryRoute() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeliveryRoute());
        }
        if (value.getDeliveryScheduleId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeliveryScheduleId());
        }
        final String _tmp_3;
        _tmp_3 = __accountConverters.deliveryWindowsEntityListToJson(value.getDeliveryWindows());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        if (value.getErpSalesCenter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErpSalesCenter());
        }
        final Integer _tmp_4;
        // The flags use the same 1, 0 or NULL encoding as on insert, so a row written by one
        // adapter and overwritten by the other keeps a consistent form.
        if (value.getHasEmptiesLoan() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasEmptiesLoan() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getHasPONumberRequirement() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasPONumberRequirement() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getHasOverprice() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getHasOverprice() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        final String _tmp_7;
        _tmp_7 = __accountConverters.liquorLicenseEntityToJson(value.getLiquorLicense());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __accountConverters.orderEntityToJson(value.getMaximumOrder());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __accountConverters.orderEntityToJson(value.getMinimumOrder());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        if (value.getName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getName());
        }
        final String _tmp_10;
        _tmp_10 = __accountConverters.ownerEntityToJson(value.getOwner());
        if (_tmp_10 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __accountConverters.stringListToJson(value.getPaymentMethods());
        if (_tmp_11 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __accountConverters.paymentTermsEntityListToJson(value.getPaymentTerms());
        if (_tmp_12 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_12);
        }
        if (value.getPotential() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPotential());
        }
        if (value.getPriceListId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPriceListId());
        }
        final String _tmp_13;
        _tmp_13 = __accountConverters.representativesEntityToJson(value.getRepresentatives());
        if (_tmp_13 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __accountConverters.salesRepresentativeEntityToJson(value.getSalesRepresentative());
        if (_tmp_14 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_14);
        }
        if (value.getSalesRoute() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSalesRoute());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSegment());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStatus());
        }
        if (value.getSubSegment() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSubSegment());
        }
        if (value.getTaxId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTaxId());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUpdatedAt());
        }
        if (value.getVendorAccountId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVendorAccountId());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVendorId());
        }
        final String _tmp_15;
        _tmp_15 = __accountConverters.vendorEntityToJson(value.getVendor());
        if (_tmp_15 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_15);
        }
        final String _tmp_16;
        // Metadata at position 38 closes the SET list; the key still has to be bound at 39.
        _tmp_16 = __accountConverters.accountMetaDataEntityToJson(value.getMetaDataEntity());
        if (_tmp_16 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_16);
        }
        // Binds the lookup key for `WHERE account_id = ?`. A null account id binds NULL, which
        // matches no row, so that update changes nothing.
        if (value.getAccountId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getAccountId());
        }
      }
    };
    // A shared statement reuses one compiled statement for repeated deleteAll calls instead of
    // compiling a new one each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause and no placeholders, this removes every row in the table and needs
        // no binding.
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AccountEntity account, final Continuation<? super Unit> $completion) {
    // Passing true makes Room run the Callable on the database's transaction dispatcher rather
    // than its query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          // Binds the entity and executes the INSERT OR REPLACE once.
          __insertionAdapterOfAccountEntity.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block always ends the transaction, and the transaction commits only if it
          // was marked successful before.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertList(final List<AccountEntity> account,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list overload of insert executes the same bound statement once per element, in
          // list order, so a later element with a clashing key replaces an earlier one.
          __insertionAdapterOfAccountEntity.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AccountEntity account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, but that count is not passed back to the
          // caller.
          __deletionAdapterOfAccountEntity.handle(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and outside the try, so a failed
        // acquire leaves nothing to release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows; here the count is dropped.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction hands the statement back for the next deleteAll;
          // skipping the release would keep it marked as in use, so the next call would build a
          // fresh statement instead of reusing it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AccountEntity account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 39 placeholders and runs the UPDATE once.
          __updateAdapterOfAccountEntity.handle(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateList(final List<AccountEntity> account,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update statement once per element; an exception part way
          // through rolls back every element already updated.
          __updateAdapterOfAccountEntity.handleMultiple(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByAccountId(final String accountId,
      final Continuation<? super AccountEntity> $completion) {
    // LIMIT 1 caps the result at one row, so only the first matching row is read even if several
    // share the account id.
    final String _sql = "SELECT * FROM account WHERE account_id = ? LIMIT 1";
    // Takes a query object from Room's pool sized for one argument. It must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `account_id = NULL` matches nothing, so the result is then null.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // The cancellation signal is handed to execute so that cancelling the calling coroutine can
    // also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read on the query dispatcher, with no transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        // Passing false for copying means the cursor is read directly from the database rather
        // than from a copy in memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because the query is `SELECT *`, positions are looked up by name once before any row
          // is read. A name missing from the result throws here, for example if a column is
          // renamed in the table but not in these strings.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfChallengeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_ids");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "account_country");
          final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
          final int _cursorIndexOfCustomerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_account_id");
          final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_address");
          final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
          final int _cursorIndexOfDeliveryRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_region");
          final int _cursorIndexOfDeliveryRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_route");
          final int _cursorIndexOfDeliveryScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_schedule_id");
          final int _cursorIndexOfDeliveryWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_windows");
          final int _cursorIndexOfErpSalesCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_sales_center");
          final int _cursorIndexOfHasEmptiesLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_empties_loan");
          final int _cursorIndexOfHasPONumberRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "has_po_number_requirement");
          final int _cursorIndexOfHasOverprice = CursorUtil.getColumnIndexOrThrow(_cursor, "has_overprice");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLiquorLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "liquor_license");
          final int _cursorIndexOfMaximumOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_order");
          final int _cursorIndexOfMinimumOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methods");
          final int _cursorIndexOfPaymentTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_terms");
          final int _cursorIndexOfPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "potential");
          final int _cursorIndexOfPriceListId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceList_id");
          final int _cursorIndexOfRepresentatives = CursorUtil.getColumnIndexOrThrow(_cursor, "representatives");
          final int _cursorIndexOfSalesRepresentative = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_representative");
          final int _cursorIndexOfSalesRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_route");
          final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "segment");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_segment");
          final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfVendorAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_account_id");
          final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfMetaDataEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final AccountEntity _result;
          // On an empty result moveToFirst returns false and the method resolves to null; at most
          // one row is ever read because of LIMIT 1.
          if (_cursor.moveToFirst()) {
            final String _tmpAccountId;
            // Each column is checked with isNull first, so a stored NULL becomes a null property.
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final List<String> _tmpChallengeIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChallengeIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChallengeIds);
            }
            // When the column is NULL the converter receives null; what it returns for that case
            // is decided inside the converter.
            _tmpChallengeIds = __accountConverters.jsonToStringList(_tmp);
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpCountry;
            // The `account_country` column fills the entity's country property, mirroring position
            // 4 on write.
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final CreditEntity _tmpCredit;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCredit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCredit);
            }
            // Credit JSON from column `credit` is decoded back into a CreditEntity with the
            // converter that mirrors creditEntityToJson.
            _tmpCredit = __accountConverters.jsonToCreditEntity(_tmp_1);
            final String _tmpCustomerAccountId;
            if (_cursor.isNull(_cursorIndexOfCustomerAccountId)) {
              _tmpCustomerAccountId = null;
            } else {
              _tmpCustomerAccountId = _cursor.getString(_cursorIndexOfCustomerAccountId);
            }
            final DeliveryAddressEntity _tmpDeliveryAddress;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryAddress);
            }
            // Delivery address text is turned back into a DeliveryAddressEntity.
            _tmpDeliveryAddress = __accountConverters.jsonToDeliveryAddressEntity(_tmp_2);
            final String _tmpDeliveryCenterId;
            if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
              _tmpDeliveryCenterId = null;
            } else {
              _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
            }
            final String _tmpDeliveryRegion;
            if (_cursor.isNull(_cursorIndexOfDeliveryRegion)) {
              _tmpDeliveryRegion = null;
            } else {
              _tmpDeliveryRegion = _cursor.getString(_cursorIndexOfDeliveryRegion);
            }
            final String _tmpDeliveryRoute;
            if (_cursor.isNull(_cursorIndexOfDeliveryRoute)) {
              _tmpDeliveryRoute = null;
            } else {
              _tmpDeliveryRoute = _cursor.getString(_cursorIndexOfDeliveryRoute);
            }
            final String _tmpDeliveryScheduleId;
            if (_cursor.isNull(_cursorIndexOfDeliveryScheduleId)) {
              _tmpDeliveryScheduleId = null;
            } else {
              _tmpDeliveryScheduleId = _cursor.getString(_cursorIndexOfDeliveryScheduleId);
            }
            final List<DeliveryWindowsEntity> _tmpDeliveryWindows;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeliveryWindows)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryWindows);
            }
            // The stored JSON array is decoded back into a list of DeliveryWindowsEntity.
            _tmpDeliveryWindows = __accountConverters.jsonToDeliveryWindowsEntityList(_tmp_3);
            final String _tmpErpSalesCenter;
            if (_cursor.isNull(_cursorIndexOfErpSalesCenter)) {
              _tmpErpSalesCenter = null;
            } else {
              _tmpErpSalesCenter = _cursor.getString(_cursorIndexOfErpSalesCenter);
            }
            final Boolean _tmpHasEmptiesLoan;
            final Integer _tmp_4;
            // Flags are read as Integer first so that NULL can survive: NULL stays null, 0 becomes
            // false and any other value becomes true. For example, a stored 1 reads as true, and
            // so does a stored 5.
            if (_cursor.isNull(_cursorIndexOfHasEmptiesLoan)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasEmptiesLoan);
            }
            if (_tmp_4 == null) {
              _tmpHasEmptiesLoan = null;
            } else {
              _tmpHasEmptiesLoan = _tmp_4 != 0;
            }
            // The purchase-order flag decodes the same way, keeping its three states.
            final Boolean _tmpHasPONumberRequirement;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasPONumberRequirement)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasPONumberRequirement);
            }
            if (_tmp_5 == null) {
              _tmpHasPONumberRequirement = null;
            } else {
              _tmpHasPONumberRequirement = _tmp_5 != 0;
            }
            // The overprice flag uses the same null, zero or nonzero decoding.
            final Boolean _tmpHasOverprice;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasOverprice)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasOverprice);
            }
            if (_tmp_6 == null) {
              _tmpHasOverprice = null;
            } else {
              _tmpHasOverprice = _tmp_6 != 0;
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final LiquorLicenseEntity _tmpLiquorLicense;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLiquorLicense)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLiquorLicense);
            }
            // Liquor license JSON is decoded back into a LiquorLicenseEntity.
            _tmpLiquorLicense = __accountConverters.jsonToLiquorLicenseEntity(_tmp_7);
            final OrderEntity _tmpMaximumOrder;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMaximumOrder)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMaximumOrder);
            }
            // Maximum and minimum order both decode with jsonToOrderEntity, so only the column
            // names keep the two limits apart.
            _tmpMaximumOrder = __accountConverters.jsonToOrderEntity(_tmp_8);
            final OrderEntity _tmpMinimumOrder;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfMinimumOrder)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMinimumOrder);
            }
            _tmpMinimumOrder = __accountConverters.jsonToOrderEntity(_tmp_9);
            final String _tmpName;
            // The `account_name` column fills the entity's name property.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final OwnerEntity _tmpOwner;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfOwner);
            }
            // Owner JSON is decoded back into an OwnerEntity.
            _tmpOwner = __accountConverters.jsonToOwnerEntity(_tmp_10);
            final List<String> _tmpPaymentMethods;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            // Payment methods decode with the same string-list converter as challenge ids.
            _tmpPaymentMethods = __accountConverters.jsonToStringList(_tmp_11);
            final List<PaymentTermsEntity> _tmpPaymentTerms;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPaymentTerms)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfPaymentTerms);
            }
            // Payment terms JSON is decoded back into a list of PaymentTermsEntity.
            _tmpPaymentTerms = __accountConverters.jsonToPaymentTermsEntityList(_tmp_12);
            final String _tmpPotential;
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null;
            } else {
              _tmpPotential = _cursor.getString(_cursorIndexOfPotential);
            }
            final String _tmpPriceListId;
            if (_cursor.isNull(_cursorIndexOfPriceListId)) {
              _tmpPriceListId = null;
            } else {
              _tmpPriceListId = _cursor.getString(_cursorIndexOfPriceListId);
            }
            final List<RepresentativeEntity> _tmpRepresentatives;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfRepresentatives)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfRepresentatives);
            }
            // Representatives decode into a list, while the sales representative just below
            // decodes into one object.
            _tmpRepresentatives = __accountConverters.jsonToRepresentativesEntity(_tmp_13);
            final SalesRepresentativeEntity _tmpSalesRepresentative;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfSalesRepresentative)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfSalesRepresentative);
            }
            _tmpSalesRepresentative = __accountConverters.jsonToSalesRepresentativeEntity(_tmp_14);
            final String _tmpSalesRoute;
            if (_cursor.isNull(_cursorIndexOfSalesRoute)) {
              _tmpSalesRoute = null;
            } else {
              _tmpSalesRoute = _cursor.getString(_cursorIndexOfSalesRoute);
            }
            final String _tmpSegment;
            if (_cursor.isNull(_cursorIndexOfSegment)) {
              _tmpSegment = null;
            } else {
              _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSubSegment;
            if (_cursor.isNull(_cursorIndexOfSubSegment)) {
              _tmpSubSegment = null;
            } else {
              _tmpSubSegment = _cursor.getString(_cursorIndexOfSubSegment);
            }
            final String _tmpTaxId;
            if (_cursor.isNull(_cursorIndexOfTaxId)) {
              _tmpTaxId = null;
            } else {
              _tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpVendorAccountId;
            if (_cursor.isNull(_cursorIndexOfVendorAccountId)) {
              _tmpVendorAccountId = null;
            } else {
              _tmpVendorAccountId = _cursor.getString(_cursorIndexOfVendorAccountId);
            }
            final String _tmpVendorId;
            if (_cursor.isNull(_cursorIndexOfVendorId)) {
              _tmpVendorId = null;
            } else {
              _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            }
            final VendorEntity _tmpVendor;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfVendor);
            }
            // Vendor JSON becomes a VendorEntity; vendor ids are read separately as plain strings.
            _tmpVendor = __accountConverters.jsonToVendorEntity(_tmp_15);
            final AccountMetaDataEntity _tmpMetaDataEntity;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfMetaDataEntity)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfMetaDataEntity);
            }
            // The metadata column decodes with jsonToAccountMetaData, the mirror of
            // accountMetaDataEntityToJson used on write.
            _tmpMetaDataEntity = __accountConverters.jsonToAccountMetaData(_tmp_16);
            // Arguments follow the table's column order. Many neighbours are plain Strings, such
            // as channel and country, so swapping two of them would still compile and would
            // silently exchange their values.
            _result = new AccountEntity(_tmpAccountId,_tmpChallengeIds,_tmpChannel,_tmpCountry,_tmpCredit,_tmpCustomerAccountId,_tmpDeliveryAddress,_tmpDeliveryCenterId,_tmpDeliveryRegion,_tmpDeliveryRoute,_tmpDeliveryScheduleId,_tmpDeliveryWindows,_tmpErpSalesCenter,_tmpHasEmptiesLoan,_tmpHasPONumberRequirement,_tmpHasOverprice,_tmpId,_tmpLiquorLicense,_tmpMaximumOrder,_tmpMinimumOrder,_tmpName,_tmpOwner,_tmpPaymentMethods,_tmpPaymentTerms,_tmpPotential,_tmpPriceListId,_tmpRepresentatives,_tmpSalesRepresentative,_tmpSalesRoute,_tmpSegment,_tmpStatus,_tmpSubSegment,_tmpTaxId,_tmpUpdatedAt,_tmpVendorAccountId,_tmpVendorId,_tmpVendor,_tmpMetaDataEntity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when a converter throws
          // partway through a row.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<AccountEntity>> $completion) {
    final String _sql = "SELECT * FROM account";
    // The pooled query is taken with zero arguments because this SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read runs outside a transaction on the query dispatcher, like findByAccountId.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based lookup as in findByAccountId; the two readers must be kept identical
          // when a column is added or renamed.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfChallengeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_ids");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "account_country");
          final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
          final int _cursorIndexOfCustomerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_account_id");
          final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_address");
          final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
          final int _cursorIndexOfDeliveryRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_region");
          final int _cursorIndexOfDeliveryRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_route");
          final int _cursorIndexOfDeliveryScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_schedule_id");
          final int _cursorIndexOfDeliveryWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_windows");
          final int _cursorIndexOfErpSalesCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "erp_sales_center");
          final int _cursorIndexOfHasEmptiesLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_empties_loan");
          final int _cursorIndexOfHasPONumberRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "has_po_number_requirement");
          final int _cursorIndexOfHasOverprice = CursorUtil.getColumnIndexOrThrow(_cursor, "has_overprice");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLiquorLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "liquor_license");
          final int _cursorIndexOfMaximumOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_order");
          final int _cursorIndexOfMinimumOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methods");
          final int _cursorIndexOfPaymentTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_terms");
          final int _cursorIndexOfPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "potential");
          final int _cursorIndexOfPriceListId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceList_id");
          final int _cursorIndexOfRepresentatives = CursorUtil.getColumnIndexOrThrow(_cursor, "representatives");
          final int _cursorIndexOfSalesRepresentative = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_representative");
          final int _cursorIndexOfSalesRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_route");
          final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "segment");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_segment");
          final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfVendorAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_account_id");
          final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfMetaDataEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          // The list is presized to the cursor's row count; in a table of 3 rows it starts with
          // room for 3 entries.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last, ending the loop.
          while (_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final List<String> _tmpChallengeIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChallengeIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChallengeIds);
            }
            // Challenge ids are decoded per row; each entity gets its own decoded list.
            _tmpChallengeIds = __accountConverters.jsonToStringList(_tmp);
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final CreditEntity _tmpCredit;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCredit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCredit);
            }
            // Credit text decodes into a CreditEntity for this row.
            _tmpCredit = __accountConverters.jsonToCreditEntity(_tmp_1);
            final String _tmpCustomerAccountId;
            if (_cursor.isNull(_cursorIndexOfCustomerAccountId)) {
              _tmpCustomerAccountId = null;
            } else {
              _tmpCustomerAccountId = _cursor.getString(_cursorIndexOfCustomerAccountId);
            }
            final DeliveryAddressEntity _tmpDeliveryAddress;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryAddress);
            }
            _tmpDeliveryAddress = __accountConverters.jsonToDeliveryAddressEntity(_tmp_2);
            final String _tmpDeliveryCenterId;
            if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
              _tmpDeliveryCenterId = null;
            } else {
              _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
            }
            final String _tmpDeliveryRegion;
            if (_cursor.isNull(_cursorIndexOfDeliveryRegion)) {
              _tmpDeliveryRegion = null;
            } else {
              _tmpDeliveryRegion = _cursor.getString(_cursorIndexOfDeliveryRegion);
            }
            final String _tmpDeliveryRoute;
            if (_cursor.isNull(_cursorIndexOfDeliveryRoute)) {
              _tmpDeliveryRoute = null;
            } else {
              _tmpDeliveryRoute = _cursor.getString(_cursorIndexOfDeliveryRoute);
            }
            final String _tmpDeliveryScheduleId;
            if (_cursor.isNull(_cursorIndexOfDeliveryScheduleId)) {
              _tmpDeliveryScheduleId = null;
            } else {
              _tmpDeliveryScheduleId = _cursor.getString(_cursorIndexOfDeliveryScheduleId);
            }
            final List<DeliveryWindowsEntity> _tmpDeliveryWindows;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeliveryWindows)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryWindows);
            }
            // Delivery windows decode into a list per row, just as in the single-row reader.
            _tmpDeliveryWindows = __accountConverters.jsonToDeliveryWindowsEntityList(_tmp_3);
            final String _tmpErpSalesCenter;
            if (_cursor.isNull(_cursorIndexOfErpSalesCenter)) {
              _tmpErpSalesCenter = null;
            } else {
              _tmpErpSalesCenter = _cursor.getString(_cursorIndexOfErpSalesCenter);
            }
            final Boolean _tmpHasEmptiesLoan;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasEmptiesLoan)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasEmptiesLoan);
            }
            // A NULL flag stays null here too, so callers can tell "unknown" apart from false.
            if (_tmp_4 == null) {
              _tmpHasEmptiesLoan = null;
            } else {
              _tmpHasEmptiesLoan = _tmp_4 != 0;
            }
            final Boolean _tmpHasPONumberRequirement;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasPONumberRequirement)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasPONumberRequirement);
            }
            if (_tmp_5 == null) {
              _tmpHasPONumberRequirement = null;
            } else {
              _tmpHasPONumberRequirement = _tmp_5 != 0;
            }
            final Boolean _tmpHasOverprice;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasOverprice)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasOverprice);
            }
            if (_tmp_6 == null) {
              _tmpHasOverprice = null;
            } else {
              _tmpHasOverprice = _tmp_6 != 0;
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final LiquorLicenseEntity _tmpLiquorLicense;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLiquorLicense)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLiquorLicense);
            }
            // Liquor license text decodes into this row's LiquorLicenseEntity.
            _tmpLiquorLicense = __accountConverters.jsonToLiquorLicenseEntity(_tmp_7);
            final OrderEntity _tmpMaximumOrder;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMaximumOrder)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMaximumOrder);
            }
            // Max and min orders are read from their own columns and decoded with the same
            // converter.
            _tmpMaximumOrder = __accountConverters.jsonToOrderEntity(_tmp_8);
            final OrderEntity _tmpMinimumOrder;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfMinimumOrder)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMinimumOrder);
            }
            _tmpMinimumOrder = __accountConverters.jsonToOrderEntity(_tmp_9);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final OwnerEntity _tmpOwner;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfOwner);
            }
            _tmpOwner = __accountConverters.jsonToOwnerEntity(_tmp_10);
            final List<String> _tmpPaymentMethods;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            // Payment methods decode per row with the shared string-list converter.
            _tmpPaymentMethods = __accountConverters.jsonToStringList(_tmp_11);
            final List<PaymentTermsEntity> _tmpPaymentTerms;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPaymentTerms)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfPaymentTerms);
            }
            _tmpPaymentTerms = __accountConverters.jsonToPaymentTermsEntityList(_tmp_12);
            final String _tmpPotential;
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null;
            } else {
              _tmpPotential = _cursor.getString(_cursorIndexOfPotential);
            }
            final String _tmpPriceListId;
            if (_cursor.isNull(_cursorIndexOfPriceListId)) {
              _tmpPriceListId = null;
            } else {
              _tmpPriceListId = _cursor.getString(_cursorIndexOfPriceListId);
            }
            final List<RepresentativeEntity> _tmpRepresentatives;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfRepresentatives)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfRepresentatives);
            }
            // Representatives decode into a list for this row.
            _tmpRepresentatives = __accountConverters.jsonToRepresentativesEntity(_tmp_13);
            final SalesRepresentativeEntity _tmpSalesRepresentative;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfSalesRepresentative)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfSalesRepresentative);
            }
            _tmpSalesRepresentative = __accountConverters.jsonToSalesRepresentativeEntity(_tmp_14);
            final String _tmpSalesRoute;
            if (_cursor.isNull(_cursorIndexOfSalesRoute)) {
              _tmpSalesRoute = null;
            } else {
              _tmpSalesRoute = _cursor.getString(_cursorIndexOfSalesRoute);
            }
            final String _tmpSegment;
            if (_cursor.isNull(_cursorIndexOfSegment)) {
              _tmpSegment = null;
            } else {
              _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSubSegment;
            if (_cursor.isNull(_cursorIndexOfSubSegment)) {
              _tmpSubSegment = null;
            } else {
              _tmpSubSegment = _cursor.getString(_cursorIndexOfSubSegment);
            }
            final String _tmpTaxId;
            if (_cursor.isNull(_cursorIndexOfTaxId)) {
              _tmpTaxId = null;
            } else {
              _tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpVendorAccountId;
            if (_cursor.isNull(_cursorIndexOfVendorAccountId)) {
              _tmpVendorAccountId = null;
            } else {
              _tmpVendorAccountId = _cursor.getString(_cursorIndexOfVendorAccountId);
            }
            final String _tmpVendorId;
            if (_cursor.isNull(_cursorIndexOfVendorId)) {
              _tmpVendorId = null;
            } else {
              _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            }
            final VendorEntity _tmpVendor;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfVendor);
            }
            // Vendor text decodes into this row's VendorEntity.
            _tmpVendor = __accountConverters.jsonToVendorEntity(_tmp_15);
            final AccountMetaDataEntity _tmpMetaDataEntity;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfMetaDataEntity)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfMetaDataEntity);
            }
            // Metadata is the last column decoded before the entity is built.
            _tmpMetaDataEntity = __accountConverters.jsonToAccountMetaData(_tmp_16);
            // The constructor call matches the one in findByAccountId argument for argument; both
            // must change together.
            _item = new AccountEntity(_tmpAccountId,_tmpChallengeIds,_tmpChannel,_tmpCountry,_tmpCredit,_tmpCustomerAccountId,_tmpDeliveryAddress,_tmpDeliveryCenterId,_tmpDeliveryRegion,_tmpDeliveryRoute,_tmpDeliveryScheduleId,_tmpDeliveryWindows,_tmpErpSalesCenter,_tmpHasEmptiesLoan,_tmpHasPONumberRequirement,_tmpHasOverprice,_tmpId,_tmpLiquorLicense,_tmpMaximumOrder,_tmpMinimumOrder,_tmpName,_tmpOwner,_tmpPaymentMethods,_tmpPaymentTerms,_tmpPotential,_tmpPriceListId,_tmpRepresentatives,_tmpSalesRepresentative,_tmpSalesRoute,_tmpSegment,_tmpStatus,_tmpSubSegment,_tmpTaxId,_tmpUpdatedAt,_tmpVendorAccountId,_tmpVendorId,_tmpVendor,_tmpMetaDataEntity);
            // Rows are added in the order the cursor returns them; the query has no ORDER BY, so
            // that order is not fixed by this SQL.
            _result.add(_item);
          }
          // The list is complete once the loop ends and is returned before the cursor is closed in
          // the finally block.
          return _result;
        } finally {
          // Closing the cursor and then releasing the query returns the pooled query object for
          // reuse by later calls.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so the database has no converter instances to supply to this class; it
   * builds its own AccountConverters instance in the field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
