/*
 * Stores and loads UserEntity rows in the `user` table of a RoomDatabase. Each user's own fields
 * fill twelve columns, its current AccountEntity fills thirty-eight, and its current
 * MultiContractAccountEntity fills sixteen mc_-prefixed ones. Nested objects and lists cross the
 * boundary as strings made by the two converter fields, and booleans as the integers 1 or 0. The
 * constructor builds five statement holders, each pairing SQL text from d() with, where needed, a
 * g() that fills placeholders by position. The write methods run one holder inside a Room
 * transaction, and the two reads rebuild entities from a Cursor by column name.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.AccountEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.DefaultVendorEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.MultiContractAccountEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.UserEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.AccountMetaDataEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.AuthorizationInfoEntity;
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
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractBillingAddressEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractDeliveryAddressEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractTaxIdEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.StoreInfoEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.typeconverters.AccountConverters;
import com.dranero.android.beesdatasource.dataprovider.providers.database.typeconverters.MultiContractAccountConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.bwc;
import unnamed.db2;
import unnamed.fp3;
import unnamed.gp3;
import unnamed.h9b;
import unnamed.koa;
import unnamed.p0c;
import unnamed.ph2;
import unnamed.tz1;

/**
 * Every field-to-column mapping here is spelled out by hand in four places: the SQL strings, the
 * g() binders, the column-name lookups, and the entity constructors in the two readers. Adding,
 * removing or reordering a field of UserEntity, AccountEntity or MultiContractAccountEntity
 * therefore means editing all four in step. A binder index that drifts from its position in the
 * SQL column list can put a value into the wrong column rather than stopping with an error.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Single database handle given to the constructor. Every holder is built against it, and every
   * method's Callable opens its transaction or cursor on it, so all reads and writes in this class
   * go through this one RoomDatabase.
   */
  private final RoomDatabase __db;

  /**
   * Turns the nested account values into strings on write and back on read. These are the string
   * lists, credit, delivery address, delivery windows, orders, owner, payment terms,
   * representatives, sales representative, vendor and metadata. One instance serves all three
   * binders and both readers. It is called even when the field or the column is null, so each of
   * its methods must accept null input, and whatever it returns is what lands in the column or the
   * entity.
   */
  private final AccountConverters __accountConverters = new AccountConverters();

  /**
   * Counterpart for the seven structured multi-contract fields, mc_delivery_address through
   * mc_tax_ids at indexes 60 to 66. Like the account converters, it receives values unchecked,
   * null included, and its output is bound or stored as is. The readers call its jsonTo methods
   * with a null string whenever the column is null, so those methods must handle null too.
   */
  private final MultiContractAccountConverters __multiContractAccountConverters = new MultiContractAccountConverters();

  /**
   * Holds the INSERT OR REPLACE statement and is used only by insert for a single user. Under
   * SQLite, a new row that collides with an existing one on a unique or primary key replaces it
   * rather than being rejected.
   */
  private final gp3<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Same sixty-six columns and a binder copied field for field from the one above, but with INSERT
   * OR ABORT. insertList uses this one, so a colliding row raises a constraint error instead of
   * overwriting the stored row.
   */
  private final gp3<UserEntity> __insertionAdapterOfUserEntity_1;

  /**
   * Holds the DELETE keyed on user_id. Only the entity's user id is read when binding; every other
   * field of the entity passed in is ignored.
   */
  private final fp3<UserEntity> __deletionAdapterOfUserEntity;

  /**
   * Holds the full-row UPDATE keyed on user_id. Its binder fills sixty-seven placeholders: the
   * sixty-six column values plus the id again for the WHERE clause.
   */
  private final fp3<UserEntity> __updateAdapterOfUserEntity;

  /**
   * Holds the parameterless DELETE FROM user used by deleteAll. It overrides only d(), because
   * nothing has to be bound.
   */
  private final h9b __preparedStmtOfDeleteAll;

  /**
   * Creates all five holders up front, each as an anonymous subclass tied to __db, so every method
   * below only picks the one it needs. The order of these assignments doesn't matter, since no
   * holder refers to another.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // First gp3 subclass, used only by insert. Its d() text and g() binder form one unit: g() must
    // fill exactly the placeholders d() declares, in the order its column list names them.
    this.__insertionAdapterOfUserEntity = new gp3<UserEntity>(__db) {
      @Override
      public String d() {
        // Sixty-six named columns and sixty-six placeholders in the same order. The billing
        // address column is named with single quotes inside the backticks. Both readers look it up
        // with those quotes, and the update statement uses the same spelling, so every spelling of
        // that name must stay identical.
        return "INSERT OR REPLACE INTO `user` (`user_id`,`accountIds`,`country`,`scopes`,`email`,`exp`,`first_name`,`last_name`,`name`,`phone`,`tnc_accepted_datetime`,`username`,`account_id`,`challenge_ids`,`channel`,`account_country`,`credit`,`customer_account_id`,`delivery_address`,`delivery_center_id`,`delivery_region`,`delivery_route`,`delivery_schedule_id`,`delivery_windows`,`erp_sales_center`,`has_empties_loan`,`has_po_number_requirement`,`has_overprice`,`id`,`liquor_license`,`maximum_order`,`minimum_order`,`account_name`,`owner`,`payment_methods`,`payment_terms`,`potential`,`priceList_id`,`representatives`,`sales_representative`,`sales_route`,`segment`,`status`,`sub_segment`,`tax_id`,`updated_at`,`vendor_account_id`,`vendor_id`,`vendor`,`metadata`,`mc_account_id`,`mc_tax_id`,`mc_display_name`,`mc_legal_name`,`mc_nickname`,`mc_segment`,`mc_creator_id`,`mc_created_at`,`mc_updated_at`,`mc_delivery_address`,`'mc_billing_address'`,`mc_store_info`,`mc_liquor_license`,`mc_authorization_info`,`mc_default_vendor`,`mc_tax_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes value into placeholders 1 to 66. Each field follows one rule: a null reading sends
      // its index to c1; otherwise strings go to t0, and Long or 0/1 values go to H0. Every path
      // below, including the else blocks for a missing account, touches each of the sixty-six
      // indexes exactly once, so none is skipped whichever branches are taken.
      @Override
      public void g(p0c statement, UserEntity value) {
        // Index 1 is user_id, the value the delete and update statements compare against. A null
        // id still goes to c1 here; nothing in this binder rejects it before the SQL runs.
        if (value.getUserID() == null) {
          statement.c1(1);
        } else {
          statement.t0(1, value.getUserID());
        }
        // accountIds is already a String on the entity, so it goes straight to column 2 without a
        // converter, unlike scopes at index 4, which is a list and must be turned into a string
        // first.
        if (value.getAccountIds() == null) {
          statement.c1(2);
        } else {
          statement.t0(2, value.getAccountIds());
        }
        if (value.getCountry() == null) {
          statement.c1(3);
        } else {
          statement.t0(3, value.getCountry());
        }
        // The scopes list reaches stringListToJson before any null check, so a null list is handed
        // to the converter itself. Only a null string coming back sends index 4 to c1. An empty
        // list is stored as whatever string the converter makes of it.
        final String _tmp = __accountConverters.stringListToJson(value.getScopes());
        if (_tmp == null) {
          statement.c1(4);
        } else {
          statement.t0(4, _tmp);
        }
        if (value.getEmail() == null) {
          statement.c1(5);
        } else {
          statement.t0(5, value.getEmail());
        }
        // exp at index 6 and tnc_accepted_datetime at index 11 are the only Long fields among the
        // user-level columns. They go to H0, while the other ten of the first twelve are strings
        // sent to t0.
        if (value.getExp() == null) {
          statement.c1(6);
        } else {
          statement.H0(6, value.getExp());
        }
        if (value.getFirstName() == null) {
          statement.c1(7);
        } else {
          statement.t0(7, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.c1(8);
        } else {
          statement.t0(8, value.getLastName());
        }
        if (value.getName() == null) {
          statement.c1(9);
        } else {
          statement.t0(9, value.getName());
        }
        if (value.getPhone() == null) {
          statement.c1(10);
        } else {
          statement.t0(10, value.getPhone());
        }
        // Column order puts tnc_accepted_datetime at 11 and username at 12, before the account
        // block. The UserEntity constructor in the readers takes the current account ahead of
        // those two, so this binder follows the SQL column order, not the constructor's argument
        // order.
        if (value.getTncAcceptedDatetime() == null) {
          statement.c1(11);
        } else {
          statement.H0(11, value.getTncAcceptedDatetime());
        }
        if (value.getUsername() == null) {
          statement.c1(12);
        } else {
          statement.t0(12, value.getUsername());
        }
        // The account is flattened into the user row rather than stored elsewhere. When it is
        // present, its 38 fields fill indexes 13 to 50 one by one; when it is absent, the else
        // block below sends the same 38 indexes to c1.
        final AccountEntity _tmpCurrentAccount = value.getCurrentAccount();
        if (_tmpCurrentAccount != null) {
          if (_tmpCurrentAccount.getAccountId() == null) {
            statement.c1(13);
          } else {
            statement.t0(13, _tmpCurrentAccount.getAccountId());
          }
          // Challenge ids share stringListToJson with scopes, and payment methods at index 35 use
          // it as well. A change to that method's output format therefore alters what is stored in
          // all three columns at once.
          final String _tmp_1 = __accountConverters.stringListToJson(_tmpCurrentAccount.getChallengeIds());
          if (_tmp_1 == null) {
            statement.c1(14);
          } else {
            statement.t0(14, _tmp_1);
          }
          if (_tmpCurrentAccount.getChannel() == null) {
            statement.c1(15);
          } else {
            statement.t0(15, _tmpCurrentAccount.getChannel());
          }
          if (_tmpCurrentAccount.getCountry() == null) {
            statement.c1(16);
          } else {
            statement.t0(16, _tmpCurrentAccount.getCountry());
          }
          // credit is written whole, as the single string creditEntityToJson returns. The readers
          // rebuild it with jsonToCreditEntity, so those two converter methods must agree on the
          // format or the credit reads back wrong.
          final String _tmp_2 = __accountConverters.creditEntityToJson(_tmpCurrentAccount.getCredit());
          if (_tmp_2 == null) {
            statement.c1(17);
          } else {
            statement.t0(17, _tmp_2);
          }
          if (_tmpCurrentAccount.getCustomerAccountId() == null) {
            statement.c1(18);
          } else {
            statement.t0(18, _tmpCurrentAccount.getCustomerAccountId());
          }
          // This delivery address is a DeliveryAddressEntity and goes through the account
          // converter. The multi-contract block at index 60 stores a
          // MultiContractDeliveryAddressEntity through the other converter, so the two columns are
          // not interchangeable.
          final String _tmp_3 = __accountConverters.deliveryAddressEntityToJson(_tmpCurrentAccount.getDeliveryAddress());
          if (_tmp_3 == null) {
            statement.c1(19);
          } else {
            statement.t0(19, _tmp_3);
          }
          if (_tmpCurrentAccount.getDeliveryCenterId() == null) {
            statement.c1(20);
          } else {
            statement.t0(20, _tmpCurrentAccount.getDeliveryCenterId());
          }
          if (_tmpCurrentAccount.getDeliveryRegion() == null) {
            statement.c1(21);
          } else {
            statement.t0(21, _tmpCurrentAccount.getDeliveryRegion());
          }
          if (_tmpCurrentAccount.getDeliveryRoute() == null) {
            statement.c1(22);
          } else {
            statement.t0(22, _tmpCurrentAccount.getDeliveryRoute());
          }
          if (_tmpCurrentAccount.getDeliveryScheduleId() == null) {
            statement.c1(23);
          } else {
            statement.t0(23, _tmpCurrentAccount.getDeliveryScheduleId());
          }
          // Delivery windows are a list of DeliveryWindowsEntity collapsed into one string at
          // index 24. The reader hands the stored string back to jsonToDeliveryWindowsEntityList.
          final String _tmp_4 = __accountConverters.deliveryWindowsEntityListToJson(_tmpCurrentAccount.getDeliveryWindows());
          if (_tmp_4 == null) {
            statement.c1(24);
          } else {
            statement.t0(24, _tmp_4);
          }
          if (_tmpCurrentAccount.getErpSalesCenter() == null) {
            statement.c1(25);
          } else {
            statement.t0(25, _tmpCurrentAccount.getErpSalesCenter());
          }
          // The Boolean is narrowed to an Integer first, so three states survive: null stays null
          // and later goes to c1, true becomes 1 and false becomes 0 for H0. For example,
          // hasEmptiesLoan = false binds 0 at index 26, and the readers turn that back into false
          // because 0 != 0 is false.
          final Integer _tmp_5;
          if (_tmpCurrentAccount.getHasEmptiesLoan() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpCurrentAccount.getHasEmptiesLoan() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            statement.c1(26);
          } else {
            statement.H0(26, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpCurrentAccount.getHasPONumberRequirement() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpCurrentAccount.getHasPONumberRequirement() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.c1(27);
          } else {
            statement.H0(27, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpCurrentAccount.getHasOverprice() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpCurrentAccount.getHasOverprice() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            statement.c1(28);
          } else {
            statement.H0(28, _tmp_7);
          }
          // Column `id` at index 29 is the account's own id field. It is separate from account_id
          // at 13 and customer_account_id at 18; all three are plain strings stored side by side.
          if (_tmpCurrentAccount.getId() == null) {
            statement.c1(29);
          } else {
            statement.t0(29, _tmpCurrentAccount.getId());
          }
          // For the account, the liquor license is one object passed through
          // liquorLicenseEntityToJson. The multi-contract block at index 63 instead stores a list
          // of the same class through liquorLicenseEntityListToJson.
          final String _tmp_8 = __accountConverters.liquorLicenseEntityToJson(_tmpCurrentAccount.getLiquorLicense());
          if (_tmp_8 == null) {
            statement.c1(30);
          } else {
            statement.t0(30, _tmp_8);
          }
          // Maximum and minimum order both use orderEntityToJson and land in 31 and 32
          // respectively. Swapping these two calls would store each limit under the other's column
          // with no error, since both produce the same kind of string.
          final String _tmp_9 = __accountConverters.orderEntityToJson(_tmpCurrentAccount.getMaximumOrder());
          if (_tmp_9 == null) {
            statement.c1(31);
          } else {
            statement.t0(31, _tmp_9);
          }
          final String _tmp_10 = __accountConverters.orderEntityToJson(_tmpCurrentAccount.getMinimumOrder());
          if (_tmp_10 == null) {
            statement.c1(32);
          } else {
            statement.t0(32, _tmp_10);
          }
          // The account's name goes to index 33, column account_name, not to the user-level `name`
          // at index 9. The readers mirror this split with _tmpName_1.
          if (_tmpCurrentAccount.getName() == null) {
            statement.c1(33);
          } else {
            statement.t0(33, _tmpCurrentAccount.getName());
          }
          final String _tmp_11 = __accountConverters.ownerEntityToJson(_tmpCurrentAccount.getOwner());
          if (_tmp_11 == null) {
            statement.c1(34);
          } else {
            statement.t0(34, _tmp_11);
          }
          final String _tmp_12 = __accountConverters.stringListToJson(_tmpCurrentAccount.getPaymentMethods());
          if (_tmp_12 == null) {
            statement.c1(35);
          } else {
            statement.t0(35, _tmp_12);
          }
          final String _tmp_13 = __accountConverters.paymentTermsEntityListToJson(_tmpCurrentAccount.getPaymentTerms());
          if (_tmp_13 == null) {
            statement.c1(36);
          } else {
            statement.t0(36, _tmp_13);
          }
          if (_tmpCurrentAccount.getPotential() == null) {
            statement.c1(37);
          } else {
            statement.t0(37, _tmpCurrentAccount.getPotential());
          }
          if (_tmpCurrentAccount.getPriceListId() == null) {
            statement.c1(38);
          } else {
            statement.t0(38, _tmpCurrentAccount.getPriceListId());
          }
          // Representatives are a list of RepresentativeEntity on the read side, serialized by
          // representativesEntityToJson into index 39. The single sales representative right after
          // it, at index 40, uses its own converter method.
          final String _tmp_14 = __accountConverters.representativesEntityToJson(_tmpCurrentAccount.getRepresentatives());
          if (_tmp_14 == null) {
            statement.c1(39);
          } else {
            statement.t0(39, _tmp_14);
          }
          final String _tmp_15 = __accountConverters.salesRepresentativeEntityToJson(_tmpCurrentAccount.getSalesRepresentative());
          if (_tmp_15 == null) {
            statement.c1(40);
          } else {
            statement.t0(40, _tmp_15);
          }
          if (_tmpCurrentAccount.getSalesRoute() == null) {
            statement.c1(41);
          } else {
            statement.t0(41, _tmpCurrentAccount.getSalesRoute());
          }
          if (_tmpCurrentAccount.getSegment() == null) {
            statement.c1(42);
          } else {
            statement.t0(42, _tmpCurrentAccount.getSegment());
          }
          if (_tmpCurrentAccount.getStatus() == null) {
            statement.c1(43);
          } else {
            statement.t0(43, _tmpCurrentAccount.getStatus());
          }
          if (_tmpCurrentAccount.getSubSegment() == null) {
            statement.c1(44);
          } else {
            statement.t0(44, _tmpCurrentAccount.getSubSegment());
          }
          if (_tmpCurrentAccount.getTaxId() == null) {
            statement.c1(45);
          } else {
            statement.t0(45, _tmpCurrentAccount.getTaxId());
          }
          if (_tmpCurrentAccount.getUpdatedAt() == null) {
            statement.c1(46);
          } else {
            statement.t0(46, _tmpCurrentAccount.getUpdatedAt());
          }
          if (_tmpCurrentAccount.getVendorAccountId() == null) {
            statement.c1(47);
          } else {
            statement.t0(47, _tmpCurrentAccount.getVendorAccountId());
          }
          if (_tmpCurrentAccount.getVendorId() == null) {
            statement.c1(48);
          } else {
            statement.t0(48, _tmpCurrentAccount.getVendorId());
          }
          final String _tmp_16 = __accountConverters.vendorEntityToJson(_tmpCurrentAccount.getVendor());
          if (_tmp_16 == null) {
            statement.c1(49);
          } else {
            statement.t0(49, _tmp_16);
          }
          // Metadata at index 50 is the last account field. The 38 account indexes run
          // contiguously from 13 to 50, and the multi-contract block starts immediately after at
          // 51.
          final String _tmp_17 = __accountConverters.accountMetaDataEntityToJson(_tmpCurrentAccount.getMetaDataEntity());
          if (_tmp_17 == null) {
            statement.c1(50);
          } else {
            statement.t0(50, _tmp_17);
          }
        } else {
          // With no current account, all 38 account indexes go to c1. The readers rely on this: a
          // row whose 38 account columns are all null reads back with a null account, so an absent
          // account round-trips as absent.
          statement.c1(13);
          statement.c1(14);
          statement.c1(15);
          statement.c1(16);
          statement.c1(17);
          statement.c1(18);
          statement.c1(19);
          statement.c1(20);
          statement.c1(21);
          statement.c1(22);
          statement.c1(23);
          statement.c1(24);
          statement.c1(25);
          statement.c1(26);
          statement.c1(27);
          statement.c1(28);
          statement.c1(29);
          statement.c1(30);
          statement.c1(31);
          statement.c1(32);
          statement.c1(33);
          statement.c1(34);
          statement.c1(35);
          statement.c1(36);
          statement.c1(37);
          statement.c1(38);
          statement.c1(39);
          statement.c1(40);
          statement.c1(41);
          statement.c1(42);
          statement.c1(43);
          statement.c1(44);
          statement.c1(45);
          statement.c1(46);
          statement.c1(47);
          statement.c1(48);
          statement.c1(49);
          statement.c1(50);
        }
        // Same pattern for the multi-contract account at indexes 51 to 66. Nine strings go
        // directly to t0, and the last seven structured fields pass through
        // __multiContractAccountConverters first.
        final MultiContractAccountEntity _tmpCurrentMultiContractAccount = value.getCurrentMultiContractAccount();
        if (_tmpCurrentMultiContractAccount != null) {
          if (_tmpCurrentMultiContractAccount.getAccountId() == null) {
            statement.c1(51);
          } else {
            statement.t0(51, _tmpCurrentMultiContractAccount.getAccountId());
          }
          if (_tmpCurrentMultiContractAccount.getTaxId() == null) {
            statement.c1(52);
          } else {
            statement.t0(52, _tmpCurrentMultiContractAccount.getTaxId());
          }
          if (_tmpCurrentMultiContractAccount.getDisplayName() == null) {
            statement.c1(53);
          } else {
            statement.t0(53, _tmpCurrentMultiContractAccount.getDisplayName());
          }
          if (_tmpCurrentMultiContractAccount.getLegalName() == null) {
            statement.c1(54);
          } else {
            statement.t0(54, _tmpCurrentMultiContractAccount.getLegalName());
          }
          if (_tmpCurrentMultiContractAccount.getNickname() == null) {
            statement.c1(55);
          } else {
            statement.t0(55, _tmpCurrentMultiContractAccount.getNickname());
          }
          if (_tmpCurrentMultiContractAccount.getSegment() == null) {
            statement.c1(56);
          } else {
            statement.t0(56, _tmpCurrentMultiContractAccount.getSegment());
          }
          if (_tmpCurrentMultiContractAccount.getCreatorId() == null) {
            statement.c1(57);
          } else {
            statement.t0(57, _tmpCurrentMultiContractAccount.getCreatorId());
          }
          if (_tmpCurrentMultiContractAccount.getCreatedAt() == null) {
            statement.c1(58);
          } else {
            statement.t0(58, _tmpCurrentMultiContractAccount.getCreatedAt());
          }
          if (_tmpCurrentMultiContractAccount.getUpdatedAt() == null) {
            statement.c1(59);
          } else {
            statement.t0(59, _tmpCurrentMultiContractAccount.getUpdatedAt());
          }
          // The multi-contract delivery address uses the second converter's
          // deliveryAddressEntityToJson, not the account converter's method of the same name used
          // at index 19.
          final String _tmp_18 = __multiContractAccountConverters.deliveryAddressEntityToJson(_tmpCurrentMultiContractAccount.getDeliveryAddress());
          if (_tmp_18 == null) {
            statement.c1(60);
          } else {
            statement.t0(60, _tmp_18);
          }
          // Index 61 is the column whose name carries single quotes. The value is bound by
          // position like any other, so the odd name matters only to the SQL text and the readers'
          // lookups.
          final String _tmp_19 = __multiContractAccountConverters.billingAddressEntityToJson(_tmpCurrentMultiContractAccount.getBillingAddress());
          if (_tmp_19 == null) {
            statement.c1(61);
          } else {
            statement.t0(61, _tmp_19);
          }
          final String _tmp_20 = __multiContractAccountConverters.storeInfoEntityToJson(_tmpCurrentMultiContractAccount.getStoreInfo());
          if (_tmp_20 == null) {
            statement.c1(62);
          } else {
            statement.t0(62, _tmp_20);
          }
          // The multi-contract liquor license is a list, unlike the single object at index 30. The
          // reader uses jsonToLiquorLicenseEntity to get a List back, so the read and write
          // converter methods must agree on the list form.
          final String _tmp_21 = __multiContractAccountConverters.liquorLicenseEntityListToJson(_tmpCurrentMultiContractAccount.getLiquorLicense());
          if (_tmp_21 == null) {
            statement.c1(63);
          } else {
            statement.t0(63, _tmp_21);
          }
          final String _tmp_22 = __multiContractAccountConverters.authorizationInfoEntityToJson(_tmpCurrentMultiContractAccount.getAuthorization());
          if (_tmp_22 == null) {
            statement.c1(64);
          } else {
            statement.t0(64, _tmp_22);
          }
          final String _tmp_23 = __multiContractAccountConverters.defaultVendorEntityToJson(_tmpCurrentMultiContractAccount.getDefaultVendor());
          if (_tmp_23 == null) {
            statement.c1(65);
          } else {
            statement.t0(65, _tmp_23);
          }
          // Tax ids are the final multi-contract field at index 66. They are stored as one string
          // via multiContractTaxIdsEntityToJson, separate from the single mc_tax_id string at
          // index 52.
          final String _tmp_24 = __multiContractAccountConverters.multiContractTaxIdsEntityToJson(_tmpCurrentMultiContractAccount.getTaxIds());
          if (_tmp_24 == null) {
            statement.c1(66);
          } else {
            statement.t0(66, _tmp_24);
          }
        } else {
          // With no multi-contract account, all 16 indexes from 51 to 66 go to c1. This mirrors
          // the readers' all-null test, which turns such a row back into a null multi-contract
          // account.
          statement.c1(51);
          statement.c1(52);
          statement.c1(53);
          statement.c1(54);
          statement.c1(55);
          statement.c1(56);
          statement.c1(57);
          statement.c1(58);
          statement.c1(59);
          statement.c1(60);
          statement.c1(61);
          statement.c1(62);
          statement.c1(63);
          statement.c1(64);
          statement.c1(65);
          statement.c1(66);
        }
      }
    };
    // Second insertion holder. It has the same column list and the same binder body as the first;
    // only the conflict clause in its SQL differs. A change to either binder must be copied into
    // the other.
    this.__insertionAdapterOfUserEntity_1 = new gp3<UserEntity>(__db) {
      @Override
      public String d() {
        // With OR ABORT, a row that collides on a unique or primary key makes SQLite fail this
        // statement with a constraint error rather than replacing the stored row, which is how
        // insertList differs from insert.
        return "INSERT OR ABORT INTO `user` (`user_id`,`accountIds`,`country`,`scopes`,`email`,`exp`,`first_name`,`last_name`,`name`,`phone`,`tnc_accepted_datetime`,`username`,`account_id`,`challenge_ids`,`channel`,`account_country`,`credit`,`customer_account_id`,`delivery_address`,`delivery_center_id`,`delivery_region`,`delivery_route`,`delivery_schedule_id`,`delivery_windows`,`erp_sales_center`,`has_empties_loan`,`has_po_number_requirement`,`has_overprice`,`id`,`liquor_license`,`maximum_order`,`minimum_order`,`account_name`,`owner`,`payment_methods`,`payment_terms`,`potential`,`priceList_id`,`representatives`,`sales_representative`,`sales_route`,`segment`,`status`,`sub_segment`,`tax_id`,`updated_at`,`vendor_account_id`,`vendor_id`,`vendor`,`metadata`,`mc_account_id`,`mc_tax_id`,`mc_display_name`,`mc_legal_name`,`mc_nickname`,`mc_segment`,`mc_creator_id`,`mc_created_at`,`mc_updated_at`,`mc_delivery_address`,`'mc_billing_address'`,`mc_store_info`,`mc_liquor_license`,`mc_authorization_info`,`mc_default_vendor`,`mc_tax_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The index layout is identical to the OR REPLACE binder: 1 to 12 for user fields, 13 to 50
      // for the account, and 51 to 66 for the multi-contract account, each index touched once on
      // every path.
      @Override
      public void g(p0c statement, UserEntity value) {
        if (value.getUserID() == null) {
          statement.c1(1);
        } else {
          statement.t0(1, value.getUserID());
        }
        if (value.getAccountIds() == null) {
          statement.c1(2);
        } else {
          statement.t0(2, value.getAccountIds());
        }
        if (value.getCountry() == null) {
          statement.c1(3);
        } else {
          statement.t0(3, value.getCountry());
        }
        final String _tmp = __accountConverters.stringListToJson(value.getScopes());
        if (_tmp == null) {
          statement.c1(4);
        } else {
          statement.t0(4, _tmp);
        }
        if (value.getEmail() == null) {
          statement.c1(5);
        } else {
          statement.t0(5, value.getEmail());
        }
        if (value.getExp() == null) {
          statement.c1(6);
        } else {
          statement.H0(6, value.getExp());
        }
        if (value.getFirstName() == null) {
          statement.c1(7);
        } else {
          statement.t0(7, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.c1(8);
        } else {
          statement.t0(8, value.getLastName());
        }
        if (value.getName() == null) {
          statement.c1(9);
        } else {
          statement.t0(9, value.getName());
        }
        if (value.getPhone() == null) {
          statement.c1(10);
        } else {
          statement.t0(10, value.getPhone());
        }
        if (value.getTncAcceptedDatetime() == null) {
          statement.c1(11);
        } else {
          statement.H0(11, value.getTncAcceptedDatetime());
        }
        if (value.getUsername() == null) {
          statement.c1(12);
        } else {
          statement.t0(12, value.getUsername());
        }
        // The current account is read once into a local, so all 38 getters below work on the same
        // object even if value's accessor were to return different instances on repeated calls.
        final AccountEntity _tmpCurrentAccount = value.getCurrentAccount();
        if (_tmpCurrentAccount != null) {
          if (_tmpCurrentAccount.getAccountId() == null) {
            statement.c1(13);
          } else {
            statement.t0(13, _tmpCurrentAccount.getAccountId());
          }
          final String _tmp_1 = __accountConverters.stringListToJson(_tmpCurrentAccount.getChallengeIds());
          if (_tmp_1 == null) {
            statement.c1(14);
          } else {
            statement.t0(14, _tmp_1);
          }
          if (_tmpCurrentAccount.getChannel() == null) {
            statement.c1(15);
          } else {
            statement.t0(15, _tmpCurrentAccount.getChannel());
          }
          if (_tmpCurrentAccount.getCountry() == null) {
            statement.c1(16);
          } else {
            statement.t0(16, _tmpCurrentAccount.getCountry());
          }
          final String _tmp_2 = __accountConverters.creditEntityToJson(_tmpCurrentAccount.getCredit());
          if (_tmp_2 == null) {
            statement.c1(17);
          } else {
            statement.t0(17, _tmp_2);
          }
          if (_tmpCurrentAccount.getCustomerAccountId() == null) {
            statement.c1(18);
          } else {
            statement.t0(18, _tmpCurrentAccount.getCustomerAccountId());
          }
          final String _tmp_3 = __accountConverters.deliveryAddressEntityToJson(_tmpCurrentAccount.getDeliveryAddress());
          if (_tmp_3 == null) {
            statement.c1(19);
          } else {
            statement.t0(19, _tmp_3);
          }
          if (_tmpCurrentAccount.getDeliveryCenterId() == null) {
            statement.c1(20);
          } else {
            statement.t0(20, _tmpCurrentAccount.getDeliveryCenterId());
          }
          if (_tmpCurrentAccount.getDeliveryRegion() == null) {
            statement.c1(21);
          } else {
            statement.t0(21, _tmpCurrentAccount.getDeliveryRegion());
          }
          if (_tmpCurrentAccount.getDeliveryRoute() == null) {
            statement.c1(22);
          } else {
            statement.t0(22, _tmpCurrentAccount.getDeliveryRoute());
          }
          if (_tmpCurrentAccount.getDeliveryScheduleId() == null) {
            statement.c1(23);
          } else {
            statement.t0(23, _tmpCurrentAccount.getDeliveryScheduleId());
          }
          final String _tmp_4 = __accountConverters.deliveryWindowsEntityListToJson(_tmpCurrentAccount.getDeliveryWindows());
          if (_tmp_4 == null) {
            statement.c1(24);
          } else {
            statement.t0(24, _tmp_4);
          }
          if (_tmpCurrentAccount.getErpSalesCenter() == null) {
            statement.c1(25);
          } else {
            statement.t0(25, _tmpCurrentAccount.getErpSalesCenter());
          }
          // Same three-state Boolean handling as in the first binder. Null goes to c1 at 26, 27 or
          // 28, and true or false become 1 or 0 for H0.
          final Integer _tmp_5;
          if (_tmpCurrentAccount.getHasEmptiesLoan() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpCurrentAccount.getHasEmptiesLoan() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            statement.c1(26);
          } else {
            statement.H0(26, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpCurrentAccount.getHasPONumberRequirement() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpCurrentAccount.getHasPONumberRequirement() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.c1(27);
          } else {
            statement.H0(27, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpCurrentAccount.getHasOverprice() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpCurrentAccount.getHasOverprice() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            statement.c1(28);
          } else {
            statement.H0(28, _tmp_7);
          }
          if (_tmpCurrentAccount.getId() == null) {
            statement.c1(29);
          } else {
            statement.t0(29, _tmpCurrentAccount.getId());
          }
          final String _tmp_8 = __accountConverters.liquorLicenseEntityToJson(_tmpCurrentAccount.getLiquorLicense());
          if (_tmp_8 == null) {
            statement.c1(30);
          } else {
            statement.t0(30, _tmp_8);
          }
          final String _tmp_9 = __accountConverters.orderEntityToJson(_tmpCurrentAccount.getMaximumOrder());
          if (_tmp_9 == null) {
            statement.c1(31);
          } else {
            statement.t0(31, _tmp_9);
          }
          final String _tmp_10 = __accountConverters.orderEntityToJson(_tmpCurrentAccount.getMinimumOrder());
          if (_tmp_10 == null) {
            statement.c1(32);
          } else {
            statement.t0(32, _tmp_10);
          }
          if (_tmpCurrentAccount.getName() == null) {
            statement.c1(33);
          } else {
            statement.t0(33, _tmpCurrentAccount.getName());
          }
          final String _tmp_11 = __accountConverters.ownerEntityToJson(_tmpCurrentAccount.getOwner());
          if (_tmp_11 == null) {
            statement.c1(34);
          } else {
            statement.t0(34, _tmp_11);
          }
          final String _tmp_12 = __accountConverters.stringListToJson(_tmpCurrentAccount.getPaymentMethods());
          if (_tmp_12 == null) {
            statement.c1(35);
          } else {
            statement.t0(35, _tmp_12);
          }
          final String _tmp_13 = __accountConverters.paymentTermsEntityListToJson(_tmpCurrentAccount.getPaymentTerms());
          if (_tmp_13 == null) {
            statement.c1(36);
          } else {
            statement.t0(36, _tmp_13);
          }
          if (_tmpCurrentAccount.getPotential() == null) {
            statement.c1(37);
          } else {
            statement.t0(37, _tmpCurrentAccount.getPotential());
          }
          if (_tmpCurrentAccount.getPriceListId() == null) {
            statement.c1(38);
          } else {
            statement.t0(38, _tmpCurrentAccount.getPriceListId());
          }
          final String _tmp_14 = __accountConverters.representativesEntityToJson(_tmpCurrentAccount.getRepresentatives());
          if (_tmp_14 == null) {
            statement.c1(39);
          } else {
            statement.t0(39, _tmp_14);
          }
          final String _tmp_15 = __accountConverters.salesRepresentativeEntityToJson(_tmpCurrentAccount.getSalesRepresentative());
          if (_tmp_15 == null) {
            statement.c1(40);
          } else {
            statement.t0(40, _tmp_15);
          }
          if (_tmpCurrentAccount.getSalesRoute() == null) {
            statement.c1(41);
          } else {
            statement.t0(41, _tmpCurrentAccount.getSalesRoute());
          }
          if (_tmpCurrentAccount.getSegment() == null) {
            statement.c1(42);
          } else {
            statement.t0(42, _tmpCurrentAccount.getSegment());
          }
          if (_tmpCurrentAccount.getStatus() == null) {
            statement.c1(43);
          } else {
            statement.t0(43, _tmpCurrentAccount.getStatus());
          }
          if (_tmpCurrentAccount.getSubSegment() == null) {
            statement.c1(44);
          } else {
            statement.t0(44, _tmpCurrentAccount.getSubSegment());
          }
          if (_tmpCurrentAccount.getTaxId() == null) {
            statement.c1(45);
          } else {
            statement.t0(45, _tmpCurrentAccount.getTaxId());
          }
          if (_tmpCurrentAccount.getUpdatedAt() == null) {
            statement.c1(46);
          } else {
            statement.t0(46, _tmpCurrentAccount.getUpdatedAt());
          }
          if (_tmpCurrentAccount.getVendorAccountId() == null) {
            statement.c1(47);
          } else {
            statement.t0(47, _tmpCurrentAccount.getVendorAccountId());
          }
          if (_tmpCurrentAccount.getVendorId() == null) {
            statement.c1(48);
          } else {
            statement.t0(48, _tmpCurrentAccount.getVendorId());
          }
          final String _tmp_16 = __accountConverters.vendorEntityToJson(_tmpCurrentAccount.getVendor());
          if (_tmp_16 == null) {
            statement.c1(49);
          } else {
            statement.t0(49, _tmp_16);
          }
          final String _tmp_17 = __accountConverters.accountMetaDataEntityToJson(_tmpCurrentAccount.getMetaDataEntity());
          if (_tmp_17 == null) {
            statement.c1(50);
          } else {
            statement.t0(50, _tmp_17);
          }
        } else {
          // An absent account sends 13 through 50 to c1, exactly as in the OR REPLACE binder, so
          // rows inserted through either holder read back the same way.
          statement.c1(13);
          statement.c1(14);
          statement.c1(15);
          statement.c1(16);
          statement.c1(17);
          statement.c1(18);
          statement.c1(19);
          statement.c1(20);
          statement.c1(21);
          statement.c1(22);
          statement.c1(23);
          statement.c1(24);
          statement.c1(25);
          statement.c1(26);
          statement.c1(27);
          statement.c1(28);
          statement.c1(29);
          statement.c1(30);
          statement.c1(31);
          statement.c1(32);
          statement.c1(33);
          statement.c1(34);
          statement.c1(35);
          statement.c1(36);
          statement.c1(37);
          statement.c1(38);
          statement.c1(39);
          statement.c1(40);
          statement.c1(41);
          statement.c1(42);
          statement.c1(43);
          statement.c1(44);
          statement.c1(45);
          statement.c1(46);
          statement.c1(47);
          statement.c1(48);
          statement.c1(49);
          statement.c1(50);
        }
        // Same handling of the multi-contract block. The nine string fields go to t0 directly, and
        // the seven structured ones use the multi-contract converter.
        final MultiContractAccountEntity _tmpCurrentMultiContractAccount = value.getCurrentMultiContractAccount();
        if (_tmpCurrentMultiContractAccount != null) {
          if (_tmpCurrentMultiContractAccount.getAccountId() == null) {
            statement.c1(51);
          } else {
            statement.t0(51, _tmpCurrentMultiContractAccount.getAccountId());
          }
          if (_tmpCurrentMultiContractAccount.getTaxId() == null) {
            statement.c1(52);
          } else {
            statement.t0(52, _tmpCurrentMultiContractAccount.getTaxId());
          }
          if (_tmpCurrentMultiContractAccount.getDisplayName() == null) {
            statement.c1(53);
          } else {
            statement.t0(53, _tmpCurrentMultiContractAccount.getDisplayName());
          }
          if (_tmpCurrentMultiContractAccount.getLegalName() == null) {
            statement.c1(54);
          } else {
            statement.t0(54, _tmpCurrentMultiContractAccount.getLegalName());
          }
          if (_tmpCurrentMultiContractAccount.getNickname() == null) {
            statement.c1(55);
          } else {
            statement.t0(55, _tmpCurrentMultiContractAccount.getNickname());
          }
          if (_tmpCurrentMultiContractAccount.getSegment() == null) {
            statement.c1(56);
          } else {
            statement.t0(56, _tmpCurrentMultiContractAccount.getSegment());
          }
          if (_tmpCurrentMultiContractAccount.getCreatorId() == null) {
            statement.c1(57);
          } else {
            statement.t0(57, _tmpCurrentMultiContractAccount.getCreatorId());
          }
          if (_tmpCurrentMultiContractAccount.getCreatedAt() == null) {
            statement.c1(58);
          } else {
            statement.t0(58, _tmpCurrentMultiContractAccount.getCreatedAt());
          }
          if (_tmpCurrentMultiContractAccount.getUpdatedAt() == null) {
            statement.c1(59);
          } else {
            statement.t0(59, _tmpCurrentMultiContractAccount.getUpdatedAt());
          }
          final String _tmp_18 = __multiContractAccountConverters.deliveryAddressEntityToJson(_tmpCurrentMultiContractAccount.getDeliveryAddress());
          if (_tmp_18 == null) {
            statement.c1(60);
          } else {
            statement.t0(60, _tmp_18);
          }
          final String _tmp_19 = __multiContractAccountConverters.billingAddressEntityToJson(_tmpCurrentMultiContractAccount.getBillingAddress());
          if (_tmp_19 == null) {
            statement.c1(61);
          } else {
            statement.t0(61, _tmp_19);
          }
          final String _tmp_20 = __multiContractAccountConverters.storeInfoEntityToJson(_tmpCurrentMultiContractAccount.getStoreInfo());
          if (_tmp_20 == null) {
            statement.c1(62);
          } else {
            statement.t0(62, _tmp_20);
          }
          final String _tmp_21 = __multiContractAccountConverters.liquorLicenseEntityListToJson(_tmpCurrentMultiContractAccount.getLiquorLicense());
          if (_tmp_21 == null) {
            statement.c1(63);
          } else {
            statement.t0(63, _tmp_21);
          }
          final String _tmp_22 = __multiContractAccountConverters.authorizationInfoEntityToJson(_tmpCurrentMultiContractAccount.getAuthorization());
          if (_tmp_22 == null) {
            statement.c1(64);
          } else {
            statement.t0(64, _tmp_22);
          }
          final String _tmp_23 = __multiContractAccountConverters.defaultVendorEntityToJson(_tmpCurrentMultiContractAccount.getDefaultVendor());
          if (_tmp_23 == null) {
            statement.c1(65);
          } else {
            statement.t0(65, _tmp_23);
          }
          final String _tmp_24 = __multiContractAccountConverters.multiContractTaxIdsEntityToJson(_tmpCurrentMultiContractAccount.getTaxIds());
          if (_tmp_24 == null) {
            statement.c1(66);
          } else {
            statement.t0(66, _tmp_24);
          }
        } else {
          // All sixteen multi-contract indexes go to c1 when the user has no multi-contract
          // account, keeping this binder's index count at sixty-six on every path.
          statement.c1(51);
          statement.c1(52);
          statement.c1(53);
          statement.c1(54);
          statement.c1(55);
          statement.c1(56);
          statement.c1(57);
          statement.c1(58);
          statement.c1(59);
          statement.c1(60);
          statement.c1(61);
          statement.c1(62);
          statement.c1(63);
          statement.c1(64);
          statement.c1(65);
          statement.c1(66);
        }
      }
    };
    // The deletion holder matches on user_id alone. A UserEntity with only its id set deletes the
    // same row as a fully populated one.
    this.__deletionAdapterOfUserEntity = new fp3<UserEntity>(__db) {
      @Override
      public String d() {
        // Only one placeholder, so its binder needs nothing beyond the id, whatever the rest of
        // the entity holds.
        return "DELETE FROM `user` WHERE `user_id` = ?";
      }

      // Binds index 1 only. A null id takes the c1 branch, and no other getter of value is called.
      @Override
      public void g(p0c statement, UserEntity value) {
        if (value.getUserID() == null) {
          statement.c1(1);
        } else {
          statement.t0(1, value.getUserID());
        }
      }
    };
    // The update holder reuses the full sixty-six-column layout and then adds the key once more
    // for the WHERE clause.
    this.__updateAdapterOfUserEntity = new fp3<UserEntity>(__db) {
      @Override
      public String d() {
        // Every column, user_id included, is overwritten from the entity, and the WHERE clause
        // picks the row by that same id. For example, updating an entity with userID "u1" and a
        // changed country rewrites all sixty-six columns of the row whose user_id is "u1". Fields
        // left null in the entity become null in the row, and an id missing from the table updates
        // nothing.
        return "UPDATE OR ABORT `user` SET `user_id` = ?,`accountIds` = ?,`country` = ?,`scopes` = ?,`email` = ?,`exp` = ?,`first_name` = ?,`last_name` = ?,`name` = ?,`phone` = ?,`tnc_accepted_datetime` = ?,`username` = ?,`account_id` = ?,`challenge_ids` = ?,`channel` = ?,`account_country` = ?,`credit` = ?,`customer_account_id` = ?,`delivery_address` = ?,`delivery_center_id` = ?,`delivery_region` = ?,`delivery_route` = ?,`delivery_schedule_id` = ?,`delivery_windows` = ?,`erp_sales_center` = ?,`has_empties_loan` = ?,`has_po_number_requirement` = ?,`has_overprice` = ?,`id` = ?,`liquor_license` = ?,`maximum_order` = ?,`minimum_order` = ?,`account_name` = ?,`owner` = ?,`payment_methods` = ?,`payment_terms` = ?,`potential` = ?,`priceList_id` = ?,`representatives` = ?,`sales_representative` = ?,`sales_route` = ?,`segment` = ?,`status` = ?,`sub_segment` = ?,`tax_id` = ?,`updated_at` = ?,`vendor_account_id` = ?,`vendor_id` = ?,`vendor` = ?,`metadata` = ?,`mc_account_id` = ?,`mc_tax_id` = ?,`mc_display_name` = ?,`mc_legal_name` = ?,`mc_nickname` = ?,`mc_segment` = ?,`mc_creator_id` = ?,`mc_created_at` = ?,`mc_updated_at` = ?,`mc_delivery_address` = ?,`'mc_billing_address'` = ?,`mc_store_info` = ?,`mc_liquor_license` = ?,`mc_authorization_info` = ?,`mc_default_vendor` = ?,`mc_tax_ids` = ? WHERE `user_id` = ?";
      }

      // Indexes 1 to 66 are filled exactly as in the insertion binders; index 67, at the end,
      // repeats the user id for the WHERE clause.
      @Override
      public void g(p0c statement, UserEntity value) {
        if (value.getUserID() == null) {
          statement.c1(1);
        } else {
          statement.t0(1, value.getUserID());
        }
        if (value.getAccountIds() == null) {
          statement.c1(2);
        } else {
          statement.t0(2, value.getAccountIds());
        }
        if (value.getCountry() == null) {
          statement.c1(3);
        } else {
          statement.t0(3, value.getCountry());
        }
        final String _tmp = __accountConverters.stringListToJson(value.getScopes());
        if (_tmp == null) {
          statement.c1(4);
        } else {
          statement.t0(4, _tmp);
        }
        if (value.getEmail() == null) {
          statement.c1(5);
        } else {
          statement.t0(5, value.getEmail());
        }
        if (value.getExp() == null) {
          statement.c1(6);
        } else {
          statement.H0(6, value.getExp());
        }
        if (value.getFirstName() == null) {
          statement.c1(7);
        } else {
          statement.t0(7, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.c1(8);
        } else {
          statement.t0(8, value.getLastName());
        }
        if (value.getName() == null) {
          statement.c1(9);
        } else {
          statement.t0(9, value.getName());
        }
        if (value.getPhone() == null) {
          statement.c1(10);
        } else {
          statement.t0(10, value.getPhone());
        }
        if (value.getTncAcceptedDatetime() == null) {
          statement.c1(11);
        } else {
          statement.H0(11, value.getTncAcceptedDatetime());
        }
        if (value.getUsername() == null) {
          statement.c1(12);
        } else {
          statement.t0(12, value.getUsername());
        }
        // From here to index 50, the account block is a copy of the insertion binders' account
        // block. Keep all three copies identical when a field changes.
        final AccountEntity _tmpCurrentAccount = value.getCurrentAccount();
        if (_tmpCurrentAccount != null) {
          if (_tmpCurrentAccount.getAccountId() == null) {
            statement.c1(13);
          } else {
            statement.t0(13, _tmpCurrentAccount.getAccountId());
          }
          final String _tmp_1 = __accountConverters.stringListToJson(_tmpCurrentAccount.getChallengeIds());
          if (_tmp_1 == null) {
            statement.c1(14);
          } else {
            statement.t0(14, _tmp_1);
          }
          if (_tmpCurrentAccount.getChannel() == null) {
            statement.c1(15);
          } else {
            statement.t0(15, _tmpCurrentAccount.getChannel());
          }
          if (_tmpCurrentAccount.getCountry() == null) {
            statement.c1(16);
          } else {
            statement.t0(16, _tmpCurrentAccount.getCountry());
          }
          final String _tmp_2 = __accountConverters.creditEntityToJson(_tmpCurrentAccount.getCredit());
          if (_tmp_2 == null) {
            statement.c1(17);
          } else {
            statement.t0(17, _tmp_2);
          }
          if (_tmpCurrentAccount.getCustomerAccountId() == null) {
            statement.c1(18);
          } else {
            statement.t0(18, _tmpCurrentAccount.getCustomerAccountId());
          }
          final String _tmp_3 = __accountConverters.deliveryAddressEntityToJson(_tmpCurrentAccount.getDeliveryAddress());
          if (_tmp_3 == null) {
            statement.c1(19);
          } else {
            statement.t0(19, _tmp_3);
          }
          if (_tmpCurrentAccount.getDeliveryCenterId() == null) {
            statement.c1(20);
          } else {
            statement.t0(20, _tmpCurrentAccount.getDeliveryCenterId());
          }
          if (_tmpCurrentAccount.getDeliveryRegion() == null) {
            statement.c1(21);
          } else {
            statement.t0(21, _tmpCurrentAccount.getDeliveryRegion());
          }
          if (_tmpCurrentAccount.getDeliveryRoute() == null) {
            statement.c1(22);
          } else {
            statement.t0(22, _tmpCurrentAccount.getDeliveryRoute());
          }
          if (_tmpCurrentAccount.getDeliveryScheduleId() == null) {
            statement.c1(23);
          } else {
            statement.t0(23, _tmpCurrentAccount.getDeliveryScheduleId());
          }
          final String _tmp_4 = __accountConverters.deliveryWindowsEntityListToJson(_tmpCurrentAccount.getDeliveryWindows());
          if (_tmp_4 == null) {
            statement.c1(24);
          } else {
            statement.t0(24, _tmp_4);
          }
          if (_tmpCurrentAccount.getErpSalesCenter() == null) {
            statement.c1(25);
          } else {
            statement.t0(25, _tmpCurrentAccount.getErpSalesCenter());
          }
          // Three-state Boolean again. The readers decode 1/0 with a nonzero test, so whatever is
          // bound here must stay an integer.
          final Integer _tmp_5;
          if (_tmpCurrentAccount.getHasEmptiesLoan() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpCurrentAccount.getHasEmptiesLoan() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            statement.c1(26);
          } else {
            statement.H0(26, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpCurrentAccount.getHasPONumberRequirement() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpCurrentAccount.getHasPONumberRequirement() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.c1(27);
          } else {
            statement.H0(27, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpCurrentAccount.getHasOverprice() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpCurrentAccount.getHasOverprice() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            statement.c1(28);
          } else {
            statement.H0(28, _tmp_7);
          }
          if (_tmpCurrentAccount.getId() == null) {
            statement.c1(29);
          } else {
            statement.t0(29, _tmpCurrentAccount.getId());
          }
          final String _tmp_8 = __accountConverters.liquorLicenseEntityToJson(_tmpCurrentAccount.getLiquorLicense());
          if (_tmp_8 == null) {
            statement.c1(30);
          } else {
            statement.t0(30, _tmp_8);
          }
          final String _tmp_9 = __accountConverters.orderEntityToJson(_tmpCurrentAccount.getMaximumOrder());
          if (_tmp_9 == null) {
            statement.c1(31);
          } else {
            statement.t0(31, _tmp_9);
          }
          final String _tmp_10 = __accountConverters.orderEntityToJson(_tmpCurrentAccount.getMinimumOrder());
          if (_tmp_10 == null) {
            statement.c1(32);
          } else {
            statement.t0(32, _tmp_10);
          }
          if (_tmpCurrentAccount.getName() == null) {
            statement.c1(33);
          } else {
            statement.t0(33, _tmpCurrentAccount.getName());
          }
          final String _tmp_11 = __accountConverters.ownerEntityToJson(_tmpCurrentAccount.getOwner());
          if (_tmp_11 == null) {
            statement.c1(34);
          } else {
            statement.t0(34, _tmp_11);
          }
          final String _tmp_12 = __accountConverters.stringListToJson(_tmpCurrentAccount.getPaymentMethods());
          if (_tmp_12 == null) {
            statement.c1(35);
          } else {
            statement.t0(35, _tmp_12);
          }
          final String _tmp_13 = __accountConverters.paymentTermsEntityListToJson(_tmpCurrentAccount.getPaymentTerms());
          if (_tmp_13 == null) {
            statement.c1(36);
          } else {
            statement.t0(36, _tmp_13);
          }
          if (_tmpCurrentAccount.getPotential() == null) {
            statement.c1(37);
          } else {
            statement.t0(37, _tmpCurrentAccount.getPotential());
          }
          if (_tmpCurrentAccount.getPriceListId() == null) {
            statement.c1(38);
          } else {
            statement.t0(38, _tmpCurrentAccount.getPriceListId());
          }
          final String _tmp_14 = __accountConverters.representativesEntityToJson(_tmpCurrentAccount.getRepresentatives());
          if (_tmp_14 == null) {
            statement.c1(39);
          } else {
            statement.t0(39, _tmp_14);
          }
          final String _tmp_15 = __accountConverters.salesRepresentativeEntityToJson(_tmpCurrentAccount.getSalesRepresentative());
          if (_tmp_15 == null) {
            statement.c1(40);
          } else {
            statement.t0(40, _tmp_15);
          }
          if (_tmpCurrentAccount.getSalesRoute() == null) {
            statement.c1(41);
          } else {
            statement.t0(41, _tmpCurrentAccount.getSalesRoute());
          }
          if (_tmpCurrentAccount.getSegment() == null) {
            statement.c1(42);
          } else {
            statement.t0(42, _tmpCurrentAccount.getSegment());
          }
          if (_tmpCurrentAccount.getStatus() == null) {
            statement.c1(43);
          } else {
            statement.t0(43, _tmpCurrentAccount.getStatus());
          }
          if (_tmpCurrentAccount.getSubSegment() == null) {
            statement.c1(44);
          } else {
            statement.t0(44, _tmpCurrentAccount.getSubSegment());
          }
          if (_tmpCurrentAccount.getTaxId() == null) {
            statement.c1(45);
          } else {
            statement.t0(45, _tmpCurrentAccount.getTaxId());
          }
          if (_tmpCurrentAccount.getUpdatedAt() == null) {
            statement.c1(46);
          } else {
            statement.t0(46, _tmpCurrentAccount.getUpdatedAt());
          }
          if (_tmpCurrentAccount.getVendorAccountId() == null) {
            statement.c1(47);
          } else {
            statement.t0(47, _tmpCurrentAccount.getVendorAccountId());
          }
          if (_tmpCurrentAccount.getVendorId() == null) {
            statement.c1(48);
          } else {
            statement.t0(48, _tmpCurrentAccount.getVendorId());
          }
          final String _tmp_16 = __accountConverters.vendorEntityToJson(_tmpCurrentAccount.getVendor());
          if (_tmp_16 == null) {
            statement.c1(49);
          } else {
            statement.t0(49, _tmp_16);
          }
          final String _tmp_17 = __accountConverters.accountMetaDataEntityToJson(_tmpCurrentAccount.getMetaDataEntity());
          if (_tmp_17 == null) {
            statement.c1(50);
          } else {
            statement.t0(50, _tmp_17);
          }
        } else {
          statement.c1(13);
          statement.c1(14);
          statement.c1(15);
          statement.c1(16);
          statement.c1(17);
          statement.c1(18);
          statement.c1(19);
          statement.c1(20);
          statement.c1(21);
          statement.c1(22);
          statement.c1(23);
          statement.c1(24);
          statement.c1(25);
          statement.c1(26);
          statement.c1(27);
          statement.c1(28);
          statement.c1(29);
          statement.c1(30);
          statement.c1(31);
          statement.c1(32);
          statement.c1(33);
          statement.c1(34);
          statement.c1(35);
          statement.c1(36);
          statement.c1(37);
          statement.c1(38);
          statement.c1(39);
          statement.c1(40);
          statement.c1(41);
          statement.c1(42);
          statement.c1(43);
          statement.c1(44);
          statement.c1(45);
          statement.c1(46);
          statement.c1(47);
          statement.c1(48);
          statement.c1(49);
          statement.c1(50);
        }
        // The multi-contract block is filled before the key at 67, because the WHERE placeholder
        // comes after all SET placeholders in the SQL text.
        final MultiContractAccountEntity _tmpCurrentMultiContractAccount = value.getCurrentMultiContractAccount();
        if (_tmpCurrentMultiContractAccount != null) {
          if (_tmpCurrentMultiContractAccount.getAccountId() == null) {
            statement.c1(51);
          } else {
            statement.t0(51, _tmpCurrentMultiContractAccount.getAccountId());
          }
          if (_tmpCurrentMultiContractAccount.getTaxId() == null) {
            statement.c1(52);
          } else {
            statement.t0(52, _tmpCurrentMultiContractAccount.getTaxId());
          }
          if (_tmpCurrentMultiContractAccount.getDisplayName() == null) {
            statement.c1(53);
          } else {
            statement.t0(53, _tmpCurrentMultiContractAccount.getDisplayName());
          }
          if (_tmpCurrentMultiContractAccount.getLegalName() == null) {
            statement.c1(54);
          } else {
            statement.t0(54, _tmpCurrentMultiContractAccount.getLegalName());
          }
          if (_tmpCurrentMultiContractAccount.getNickname() == null) {
            statement.c1(55);
          } else {
            statement.t0(55, _tmpCurrentMultiContractAccount.getNickname());
          }
          if (_tmpCurrentMultiContractAccount.getSegment() == null) {
            statement.c1(56);
          } else {
            statement.t0(56, _tmpCurrentMultiContractAccount.getSegment());
          }
          if (_tmpCurrentMultiContractAccount.getCreatorId() == null) {
            statement.c1(57);
          } else {
            statement.t0(57, _tmpCurrentMultiContractAccount.getCreatorId());
          }
          if (_tmpCurrentMultiContractAccount.getCreatedAt() == null) {
            statement.c1(58);
          } else {
            statement.t0(58, _tmpCurrentMultiContractAccount.getCreatedAt());
          }
          if (_tmpCurrentMultiContractAccount.getUpdatedAt() == null) {
            statement.c1(59);
          } else {
            statement.t0(59, _tmpCurrentMultiContractAccount.getUpdatedAt());
          }
          final String _tmp_18 = __multiContractAccountConverters.deliveryAddressEntityToJson(_tmpCurrentMultiContractAccount.getDeliveryAddress());
          if (_tmp_18 == null) {
            statement.c1(60);
          } else {
            statement.t0(60, _tmp_18);
          }
          final String _tmp_19 = __multiContractAccountConverters.billingAddressEntityToJson(_tmpCurrentMultiContractAccount.getBillingAddress());
          if (_tmp_19 == null) {
            statement.c1(61);
          } else {
            statement.t0(61, _tmp_19);
          }
          final String _tmp_20 = __multiContractAccountConverters.storeInfoEntityToJson(_tmpCurrentMultiContractAccount.getStoreInfo());
          if (_tmp_20 == null) {
            statement.c1(62);
          } else {
            statement.t0(62, _tmp_20);
          }
          final String _tmp_21 = __multiContractAccountConverters.liquorLicenseEntityListToJson(_tmpCurrentMultiContractAccount.getLiquorLicense());
          if (_tmp_21 == null) {
            statement.c1(63);
          } else {
            statement.t0(63, _tmp_21);
          }
          final String _tmp_22 = __multiContractAccountConverters.authorizationInfoEntityToJson(_tmpCurrentMultiContractAccount.getAuthorization());
          if (_tmp_22 == null) {
            statement.c1(64);
          } else {
            statement.t0(64, _tmp_22);
          }
          final String _tmp_23 = __multiContractAccountConverters.defaultVendorEntityToJson(_tmpCurrentMultiContractAccount.getDefaultVendor());
          if (_tmp_23 == null) {
            statement.c1(65);
          } else {
            statement.t0(65, _tmp_23);
          }
          final String _tmp_24 = __multiContractAccountConverters.multiContractTaxIdsEntityToJson(_tmpCurrentMultiContractAccount.getTaxIds());
          if (_tmp_24 == null) {
            statement.c1(66);
          } else {
            statement.t0(66, _tmp_24);
          }
        } else {
          // An absent multi-contract account clears all sixteen mc_ columns of the matched row, so
          // an update can remove that account from a stored user.
          statement.c1(51);
          statement.c1(52);
          statement.c1(53);
          statement.c1(54);
          statement.c1(55);
          statement.c1(56);
          statement.c1(57);
          statement.c1(58);
          statement.c1(59);
          statement.c1(60);
          statement.c1(61);
          statement.c1(62);
          statement.c1(63);
          statement.c1(64);
          statement.c1(65);
          statement.c1(66);
        }
        // Index 67 is the WHERE user_id value. It is read from the same getter as index 1, so SET
        // user_id writes back the value it matched on, and this update can't move a row to a new
        // id.
        if (value.getUserID() == null) {
          statement.c1(67);
        } else {
          statement.t0(67, value.getUserID());
        }
      }
    };
    // The h9b subclass for deleteAll overrides only d(); there are no parameters for it to bind.
    this.__preparedStmtOfDeleteAll = new h9b(__db) {
      @Override
      public String d() {
        // The table name is unquoted here, unlike the backticked `user` in the other statements;
        // both forms name the same table.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * Runs the OR REPLACE insert for one user inside a Room transaction. The Callable is handed to
   * CoroutinesRoom.c together with __db, true and $completion, and the Object that call returns is
   * what insert returns.
   */
  @Override
  public Object insert(final UserEntity user, final tz1<? super bwc> $completion) {
    return CoroutinesRoom.c(__db, true, new Callable<bwc>() {
      @Override
      public bwc call() throws Exception {
        // The transaction opens before the insert. setTransactionSuccessful comes only after
        // i(user) returns, and endTransaction sits in finally, so if i throws, Room rolls the
        // transaction back and the exception propagates.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.i(user);
          __db.setTransactionSuccessful();
          // bwc.a is the Callable's only result; insert yields no row id or count.
          return bwc.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The whole list is handled in one transaction with the OR ABORT holder. If h throws part way
   * through, setTransactionSuccessful is skipped and endTransaction rolls back rows already
   * written from this list. For example, if the third of five users collides, none of the five
   * stays stored.
   */
  @Override
  public Object insertList(final List<UserEntity> users,
      final tz1<? super bwc> $completion) {
    return CoroutinesRoom.c(__db, true, new Callable<bwc>() {
      @Override
      public bwc call() throws Exception {
        __db.beginTransaction();
        try {
          // This uses the _1 holder, not the OR REPLACE one that insert uses. Calling insert in a
          // loop instead would overwrite duplicates rather than fail on them.
          __insertionAdapterOfUserEntity_1.h(users);
          __db.setTransactionSuccessful();
          return bwc.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row whose user_id equals user's id, inside its own transaction. If no row has that
   * id, nothing changes and the method still completes normally.
   */
  @Override
  public Object delete(final UserEntity user, final tz1<? super bwc> $completion) {
    return CoroutinesRoom.c(__db, true, new Callable<bwc>() {
      @Override
      public bwc call() throws Exception {
        __db.beginTransaction();
        try {
          // The deletion holder reads only index 1 from user, so stale or partial data in the
          // other fields has no effect on which row is removed.
          __deletionAdapterOfUserEntity.h(user);
          __db.setTransactionSuccessful();
          return bwc.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites the stored row for user's id with every field of user, in one transaction. An id with
   * no stored row changes nothing rather than inserting a new row.
   */
  @Override
  public Object update(final UserEntity user, final tz1<? super bwc> $completion) {
    return CoroutinesRoom.c(__db, true, new Callable<bwc>() {
      @Override
      public bwc call() throws Exception {
        __db.beginTransaction();
        try {
          // Same begin, success and end order as the other writes. A failure thrown from h leaves
          // setTransactionSuccessful unreached, so the row keeps its previous values.
          __updateAdapterOfUserEntity.h(user);
          __db.setTransactionSuccessful();
          return bwc.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates every entity in users within one transaction. Each entity rewrites only the row with
   * its own user_id, and ids absent from the table are passed over.
   */
  @Override
  public Object updateList(final List<UserEntity> users,
      final tz1<? super bwc> $completion) {
    return CoroutinesRoom.c(__db, true, new Callable<bwc>() {
      @Override
      public bwc call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure thrown while working through the list means the finally ends the transaction
          // without success, so rows already updated from this list roll back with it.
          __updateAdapterOfUserEntity.i(users);
          __db.setTransactionSuccessful();
          return bwc.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the whole `user` table in one transaction. It runs the parameterless holder rather
   * than an entity binder.
   */
  @Override
  public Object deleteAll(final tz1<? super bwc> $completion) {
    return CoroutinesRoom.c(__db, true, new Callable<bwc>() {
      @Override
      public bwc call() throws Exception {
        // _stmt is taken from the holder before the transaction opens, and it is passed back
        // through f() in the finally only after endTransaction. It therefore reaches f() on both
        // success and failure.
        final p0c _stmt = __preparedStmtOfDeleteAll.a();
        __db.beginTransaction();
        try {
          // F() is called on the statement inside the transaction, so the deletion becomes
          // permanent only once setTransactionSuccessful follows it.
          _stmt.F();
          __db.setTransactionSuccessful();
          return bwc.a;
        } finally {
          __db.endTransaction();
          // f(_stmt) comes after endTransaction, so the transaction is closed before the statement
          // is handed back to its holder.
          __preparedStmtOfDeleteAll.f(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Loads every stored user. The query statement is built outside the Callable, and the Callable
   * runs the query and maps each row.
   */
  @Override
  public Object getAll(final tz1<? super List<UserEntity>> $completion) {
    // There is no WHERE or ORDER BY, so every row is returned in whatever order SQLite scans the
    // table. The caller must not assume insertion order.
    final String _sql = "SELECT * FROM user";
    // The second argument, 0, equals the number of placeholders in this SQL. findByUserId passes 1
    // for its single placeholder.
    final koa _statement = koa.c(_sql, 0);
    // A cancellation signal from ph2.a() is created per call and passed to CoroutinesRoom.b with
    // the Callable.
    final CancellationSignal _cancellationSignal = ph2.a();
    // Reads pass false, where the writes pass true to CoroutinesRoom.c. The list built by the
    // Callable is its result.
    return CoroutinesRoom.b(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // The Cursor from ph2.c is closed in the finally below whether mapping succeeds or throws.
        final Cursor _cursor = ph2.c(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop rather than assumed from
          // SELECT *. The reads below therefore do not depend on the table's physical column
          // order.
          final int _cursorIndexOfUserID = db2.e(_cursor, "user_id");
          final int _cursorIndexOfAccountIds = db2.e(_cursor, "accountIds");
          final int _cursorIndexOfCountry = db2.e(_cursor, "country");
          final int _cursorIndexOfScopes = db2.e(_cursor, "scopes");
          final int _cursorIndexOfEmail = db2.e(_cursor, "email");
          final int _cursorIndexOfExp = db2.e(_cursor, "exp");
          final int _cursorIndexOfFirstName = db2.e(_cursor, "first_name");
          final int _cursorIndexOfLastName = db2.e(_cursor, "last_name");
          final int _cursorIndexOfName = db2.e(_cursor, "name");
          final int _cursorIndexOfPhone = db2.e(_cursor, "phone");
          final int _cursorIndexOfTncAcceptedDatetime = db2.e(_cursor, "tnc_accepted_datetime");
          final int _cursorIndexOfUsername = db2.e(_cursor, "username");
          final int _cursorIndexOfAccountId = db2.e(_cursor, "account_id");
          final int _cursorIndexOfChallengeIds = db2.e(_cursor, "challenge_ids");
          final int _cursorIndexOfChannel = db2.e(_cursor, "channel");
          // The account's country lives in account_country and is kept in _Country_1. That keeps
          // it apart from the user-level country column looked up just above.
          final int _cursorIndexOfCountry_1 = db2.e(_cursor, "account_country");
          final int _cursorIndexOfCredit = db2.e(_cursor, "credit");
          final int _cursorIndexOfCustomerAccountId = db2.e(_cursor, "customer_account_id");
          final int _cursorIndexOfDeliveryAddress = db2.e(_cursor, "delivery_address");
          final int _cursorIndexOfDeliveryCenterId = db2.e(_cursor, "delivery_center_id");
          final int _cursorIndexOfDeliveryRegion = db2.e(_cursor, "delivery_region");
          final int _cursorIndexOfDeliveryRoute = db2.e(_cursor, "delivery_route");
          final int _cursorIndexOfDeliveryScheduleId = db2.e(_cursor, "delivery_schedule_id");
          final int _cursorIndexOfDeliveryWindows = db2.e(_cursor, "delivery_windows");
          final int _cursorIndexOfErpSalesCenter = db2.e(_cursor, "erp_sales_center");
          final int _cursorIndexOfHasEmptiesLoan = db2.e(_cursor, "has_empties_loan");
          final int _cursorIndexOfHasPONumberRequirement = db2.e(_cursor, "has_po_number_requirement");
          final int _cursorIndexOfHasOverprice = db2.e(_cursor, "has_overprice");
          final int _cursorIndexOfId = db2.e(_cursor, "id");
          final int _cursorIndexOfLiquorLicense = db2.e(_cursor, "liquor_license");
          final int _cursorIndexOfMaximumOrder = db2.e(_cursor, "maximum_order");
          final int _cursorIndexOfMinimumOrder = db2.e(_cursor, "minimum_order");
          // account_name feeds the AccountEntity's name, while plain `name` above belongs to the
          // user. Mixing up these two indexes would swap the names between user and account.
          final int _cursorIndexOfName_1 = db2.e(_cursor, "account_name");
          final int _cursorIndexOfOwner = db2.e(_cursor, "owner");
          final int _cursorIndexOfPaymentMethods = db2.e(_cursor, "payment_methods");
          final int _cursorIndexOfPaymentTerms = db2.e(_cursor, "payment_terms");
          final int _cursorIndexOfPotential = db2.e(_cursor, "potential");
          final int _cursorIndexOfPriceListId = db2.e(_cursor, "priceList_id");
          final int _cursorIndexOfRepresentatives = db2.e(_cursor, "representatives");
          final int _cursorIndexOfSalesRepresentative = db2.e(_cursor, "sales_representative");
          final int _cursorIndexOfSalesRoute = db2.e(_cursor, "sales_route");
          final int _cursorIndexOfSegment = db2.e(_cursor, "segment");
          final int _cursorIndexOfStatus = db2.e(_cursor, "status");
          final int _cursorIndexOfSubSegment = db2.e(_cursor, "sub_segment");
          final int _cursorIndexOfTaxId = db2.e(_cursor, "tax_id");
          final int _cursorIndexOfUpdatedAt = db2.e(_cursor, "updated_at");
          final int _cursorIndexOfVendorAccountId = db2.e(_cursor, "vendor_account_id");
          final int _cursorIndexOfVendorId = db2.e(_cursor, "vendor_id");
          final int _cursorIndexOfVendor = db2.e(_cursor, "vendor");
          final int _cursorIndexOfMetaDataEntity = db2.e(_cursor, "metadata");
          // The mc_ indexes carry a _1 suffix wherever the account block already uses the same
          // field name: account id, tax id, segment, updated at, delivery address and liquor
          // license.
          final int _cursorIndexOfAccountId_1 = db2.e(_cursor, "mc_account_id");
          final int _cursorIndexOfTaxId_1 = db2.e(_cursor, "mc_tax_id");
          final int _cursorIndexOfDisplayName = db2.e(_cursor, "mc_display_name");
          final int _cursorIndexOfLegalName = db2.e(_cursor, "mc_legal_name");
          final int _cursorIndexOfNickname = db2.e(_cursor, "mc_nickname");
          final int _cursorIndexOfSegment_1 = db2.e(_cursor, "mc_segment");
          final int _cursorIndexOfCreatorId = db2.e(_cursor, "mc_creator_id");
          final int _cursorIndexOfCreatedAt = db2.e(_cursor, "mc_created_at");
          final int _cursorIndexOfUpdatedAt_1 = db2.e(_cursor, "mc_updated_at");
          final int _cursorIndexOfDeliveryAddress_1 = db2.e(_cursor, "mc_delivery_address");
          // The lookup name includes the single quotes, matching the column name in the insert and
          // update SQL. Dropping the quotes here alone would look up a name that differs from the
          // stored column's.
          final int _cursorIndexOfBillingAddress = db2.e(_cursor, "'mc_billing_address'");
          final int _cursorIndexOfStoreInfo = db2.e(_cursor, "mc_store_info");
          final int _cursorIndexOfLiquorLicense_1 = db2.e(_cursor, "mc_liquor_license");
          final int _cursorIndexOfAuthorization = db2.e(_cursor, "mc_authorization_info");
          final int _cursorIndexOfDefaultVendor = db2.e(_cursor, "mc_default_vendor");
          final int _cursorIndexOfTaxIds = db2.e(_cursor, "mc_tax_ids");
          // The initial capacity is the cursor's row count, so the list doesn't need to grow. An
          // empty table yields an empty list, never null.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          // Each row becomes exactly one UserEntity, appended in cursor order. Nothing here skips
          // or merges rows, even ones with a null user_id.
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            final String _tmpAccountIds;
            if (_cursor.isNull(_cursorIndexOfAccountIds)) {
              _tmpAccountIds = null;
            } else {
              _tmpAccountIds = _cursor.getString(_cursorIndexOfAccountIds);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            // A converted field needs two locals: the raw column string and the value the
            // converter makes of it.
            final List<String> _tmpScopes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfScopes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfScopes);
            }
            // jsonToStringList runs on every row, even when _tmp is null. The entity's scopes is
            // whatever the converter returns for a null string.
            _tmpScopes = __accountConverters.jsonToStringList(_tmp);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            // getLong is used only after isNull returns false, so a null exp stays null instead of
            // becoming 0.
            final Long _tmpExp;
            if (_cursor.isNull(_cursorIndexOfExp)) {
              _tmpExp = null;
            } else {
              _tmpExp = _cursor.getLong(_cursorIndexOfExp);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Long _tmpTncAcceptedDatetime;
            if (_cursor.isNull(_cursorIndexOfTncAcceptedDatetime)) {
              _tmpTncAcceptedDatetime = null;
            } else {
              _tmpTncAcceptedDatetime = _cursor.getLong(_cursorIndexOfTncAcceptedDatetime);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final AccountEntity _tmpCurrentAccount;
            // The account counts as absent only when all 38 of its columns are null. If even one
            // holds a value, a full AccountEntity is built and the other 37 fields are null. For
            // example, a row whose only non-null account column is channel yields an AccountEntity
            // with just channel set, not a null account.
            if (_cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfChallengeIds) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfCustomerAccountId) && _cursor.isNull(_cursorIndexOfDeliveryAddress) && _cursor.isNull(_cursorIndexOfDeliveryCenterId) && _cursor.isNull(_cursorIndexOfDeliveryRegion) && _cursor.isNull(_cursorIndexOfDeliveryRoute) && _cursor.isNull(_cursorIndexOfDeliveryScheduleId) && _cursor.isNull(_cursorIndexOfDeliveryWindows) && _cursor.isNull(_cursorIndexOfErpSalesCenter) && _cursor.isNull(_cursorIndexOfHasEmptiesLoan) && _cursor.isNull(_cursorIndexOfHasPONumberRequirement) && _cursor.isNull(_cursorIndexOfHasOverprice) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLiquorLicense) && _cursor.isNull(_cursorIndexOfMaximumOrder) && _cursor.isNull(_cursorIndexOfMinimumOrder) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfPaymentMethods) && _cursor.isNull(_cursorIndexOfPaymentTerms) && _cursor.isNull(_cursorIndexOfPotential) && _cursor.isNull(_cursorIndexOfPriceListId) && _cursor.isNull(_cursorIndexOfRepresentatives) && _cursor.isNull(_cursorIndexOfSalesRepresentative) && _cursor.isNull(_cursorIndexOfSalesRoute) && _cursor.isNull(_cursorIndexOfSegment) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSubSegment) && _cursor.isNull(_cursorIndexOfTaxId) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfVendorAccountId) && _cursor.isNull(_cursorIndexOfVendorId) && _cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfMetaDataEntity)) {
              _tmpCurrentAccount = null;
            } else {
              final String _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
              }
              final List<String> _tmpChallengeIds;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfChallengeIds)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfChallengeIds);
              }
              _tmpChallengeIds = __accountConverters.jsonToStringList(_tmp_1);
              final String _tmpChannel;
              if (_cursor.isNull(_cursorIndexOfChannel)) {
                _tmpChannel = null;
              } else {
                _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
              }
              final String _tmpCountry_1;
              if (_cursor.isNull(_cursorIndexOfCountry_1)) {
                _tmpCountry_1 = null;
              } else {
                _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
              }
              final CreditEntity _tmpCredit;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCredit)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCredit);
              }
              _tmpCredit = __accountConverters.jsonToCreditEntity(_tmp_2);
              final String _tmpCustomerAccountId;
              if (_cursor.isNull(_cursorIndexOfCustomerAccountId)) {
                _tmpCustomerAccountId = null;
              } else {
                _tmpCustomerAccountId = _cursor.getString(_cursorIndexOfCustomerAccountId);
              }
              final DeliveryAddressEntity _tmpDeliveryAddress;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryAddress);
              }
              _tmpDeliveryAddress = __accountConverters.jsonToDeliveryAddressEntity(_tmp_3);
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDeliveryWindows)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryWindows);
              }
              _tmpDeliveryWindows = __accountConverters.jsonToDeliveryWindowsEntityList(_tmp_4);
              final String _tmpErpSalesCenter;
              if (_cursor.isNull(_cursorIndexOfErpSalesCenter)) {
                _tmpErpSalesCenter = null;
              } else {
                _tmpErpSalesCenter = _cursor.getString(_cursorIndexOfErpSalesCenter);
              }
              // The Integer step keeps three states. A null column stays null rather than becoming
              // false, and getInt is called only on non-null values.
              final Boolean _tmpHasEmptiesLoan;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfHasEmptiesLoan)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasEmptiesLoan);
              }
              if (_tmp_5 == null) {
                _tmpHasEmptiesLoan = null;
              } else {
                // Any nonzero integer reads as true. A stored 1 gives true, 0 gives false, and a
                // value such as 2 written by other code would also give true.
                _tmpHasEmptiesLoan = _tmp_5 != 0;
              }
              final Boolean _tmpHasPONumberRequirement;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfHasPONumberRequirement)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfHasPONumberRequirement);
              }
              if (_tmp_6 == null) {
                _tmpHasPONumberRequirement = null;
              } else {
                _tmpHasPONumberRequirement = _tmp_6 != 0;
              }
              final Boolean _tmpHasOverprice;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfHasOverprice)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfHasOverprice);
              }
              if (_tmp_7 == null) {
                _tmpHasOverprice = null;
              } else {
                _tmpHasOverprice = _tmp_7 != 0;
              }
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final LiquorLicenseEntity _tmpLiquorLicense;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfLiquorLicense)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfLiquorLicense);
              }
              _tmpLiquorLicense = __accountConverters.jsonToLiquorLicenseEntity(_tmp_8);
              final OrderEntity _tmpMaximumOrder;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfMaximumOrder)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfMaximumOrder);
              }
              _tmpMaximumOrder = __accountConverters.jsonToOrderEntity(_tmp_9);
              final OrderEntity _tmpMinimumOrder;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfMinimumOrder)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfMinimumOrder);
              }
              _tmpMinimumOrder = __accountConverters.jsonToOrderEntity(_tmp_10);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final OwnerEntity _tmpOwner;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfOwner)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfOwner);
              }
              _tmpOwner = __accountConverters.jsonToOwnerEntity(_tmp_11);
              final List<String> _tmpPaymentMethods;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = __accountConverters.jsonToStringList(_tmp_12);
              final List<PaymentTermsEntity> _tmpPaymentTerms;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfPaymentTerms)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfPaymentTerms);
              }
              _tmpPaymentTerms = __accountConverters.jsonToPaymentTermsEntityList(_tmp_13);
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
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfRepresentatives)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfRepresentatives);
              }
              _tmpRepresentatives = __accountConverters.jsonToRepresentativesEntity(_tmp_14);
              final SalesRepresentativeEntity _tmpSalesRepresentative;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfSalesRepresentative)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfSalesRepresentative);
              }
              _tmpSalesRepresentative = __accountConverters.jsonToSalesRepresentativeEntity(_tmp_15);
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
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfVendor)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfVendor);
              }
              _tmpVendor = __accountConverters.jsonToVendorEntity(_tmp_16);
              final AccountMetaDataEntity _tmpMetaDataEntity;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfMetaDataEntity)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfMetaDataEntity);
              }
              _tmpMetaDataEntity = __accountConverters.jsonToAccountMetaData(_tmp_17);
              // AccountEntity's constructor is positional with 38 arguments. Their order here must
              // match the constructor's parameter order, which happens to follow the column order,
              // and a swap of two same-typed strings would compile without complaint.
              _tmpCurrentAccount = new AccountEntity(_tmpAccountId,_tmpChallengeIds,_tmpChannel,_tmpCountry_1,_tmpCredit,_tmpCustomerAccountId,_tmpDeliveryAddress,_tmpDeliveryCenterId,_tmpDeliveryRegion,_tmpDeliveryRoute,_tmpDeliveryScheduleId,_tmpDeliveryWindows,_tmpErpSalesCenter,_tmpHasEmptiesLoan,_tmpHasPONumberRequirement,_tmpHasOverprice,_tmpId,_tmpLiquorLicense,_tmpMaximumOrder,_tmpMinimumOrder,_tmpName_1,_tmpOwner,_tmpPaymentMethods,_tmpPaymentTerms,_tmpPotential,_tmpPriceListId,_tmpRepresentatives,_tmpSalesRepresentative,_tmpSalesRoute,_tmpSegment,_tmpStatus,_tmpSubSegment,_tmpTaxId,_tmpUpdatedAt,_tmpVendorAccountId,_tmpVendorId,_tmpVendor,_tmpMetaDataEntity);
            }
            final MultiContractAccountEntity _tmpCurrentMultiContractAccount;
            // The same all-null rule applies to the sixteen mc_ columns. A user row with any one
            // of them set gets a MultiContractAccountEntity, with nulls in the other fifteen
            // fields.
            if (_cursor.isNull(_cursorIndexOfAccountId_1) && _cursor.isNull(_cursorIndexOfTaxId_1) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfLegalName) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfSegment_1) && _cursor.isNull(_cursorIndexOfCreatorId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfDeliveryAddress_1) && _cursor.isNull(_cursorIndexOfBillingAddress) && _cursor.isNull(_cursorIndexOfStoreInfo) && _cursor.isNull(_cursorIndexOfLiquorLicense_1) && _cursor.isNull(_cursorIndexOfAuthorization) && _cursor.isNull(_cursorIndexOfDefaultVendor) && _cursor.isNull(_cursorIndexOfTaxIds)) {
              _tmpCurrentMultiContractAccount = null;
            } else {
              final String _tmpAccountId_1;
              if (_cursor.isNull(_cursorIndexOfAccountId_1)) {
                _tmpAccountId_1 = null;
              } else {
                _tmpAccountId_1 = _cursor.getString(_cursorIndexOfAccountId_1);
              }
              final String _tmpTaxId_1;
              if (_cursor.isNull(_cursorIndexOfTaxId_1)) {
                _tmpTaxId_1 = null;
              } else {
                _tmpTaxId_1 = _cursor.getString(_cursorIndexOfTaxId_1);
              }
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpLegalName;
              if (_cursor.isNull(_cursorIndexOfLegalName)) {
                _tmpLegalName = null;
              } else {
                _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
              }
              final String _tmpNickname;
              if (_cursor.isNull(_cursorIndexOfNickname)) {
                _tmpNickname = null;
              } else {
                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              }
              final String _tmpSegment_1;
              if (_cursor.isNull(_cursorIndexOfSegment_1)) {
                _tmpSegment_1 = null;
              } else {
                _tmpSegment_1 = _cursor.getString(_cursorIndexOfSegment_1);
              }
              final String _tmpCreatorId;
              if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                _tmpCreatorId = null;
              } else {
                _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpUpdatedAt_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmpUpdatedAt_1 = null;
              } else {
                _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              final MultiContractDeliveryAddressEntity _tmpDeliveryAddress_1;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfDeliveryAddress_1)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfDeliveryAddress_1);
              }
              _tmpDeliveryAddress_1 = __multiContractAccountConverters.jsonToDeliveryAddressEntity(_tmp_18);
              final MultiContractBillingAddressEntity _tmpBillingAddress;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfBillingAddress)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfBillingAddress);
              }
              _tmpBillingAddress = __multiContractAccountConverters.jsonToBillingAddressEntity(_tmp_19);
              final StoreInfoEntity _tmpStoreInfo;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfStoreInfo)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfStoreInfo);
              }
              _tmpStoreInfo = __multiContractAccountConverters.jsonToStoreInfoEntity(_tmp_20);
              // The fully qualified name refers to the same multicontract LiquorLicenseEntity
              // already imported, here as the list stored in mc_liquor_license.
              final List<com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.LiquorLicenseEntity> _tmpLiquorLicense_1;
              final String _tmp_21;
              if (_cursor.isNull(_cursorIndexOfLiquorLicense_1)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getString(_cursorIndexOfLiquorLicense_1);
              }
              _tmpLiquorLicense_1 = __multiContractAccountConverters.jsonToLiquorLicenseEntity(_tmp_21);
              final AuthorizationInfoEntity _tmpAuthorization;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfAuthorization)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfAuthorization);
              }
              _tmpAuthorization = __multiContractAccountConverters.jsonToAuthorizationEntity(_tmp_22);
              final DefaultVendorEntity _tmpDefaultVendor;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfDefaultVendor)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfDefaultVendor);
              }
              _tmpDefaultVendor = __multiContractAccountConverters.jsonToDefaultVendorEntity(_tmp_23);
              final List<MultiContractTaxIdEntity> _tmpTaxIds;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfTaxIds)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfTaxIds);
              }
              _tmpTaxIds = __multiContractAccountConverters.jsonToMultiContractTaxIdsEntity(_tmp_24);
              // The sixteen arguments follow the mc_ column order, from account id through tax
              // ids.
              _tmpCurrentMultiContractAccount = new MultiContractAccountEntity(_tmpAccountId_1,_tmpTaxId_1,_tmpDisplayName,_tmpLegalName,_tmpNickname,_tmpSegment_1,_tmpCreatorId,_tmpCreatedAt,_tmpUpdatedAt_1,_tmpDeliveryAddress_1,_tmpBillingAddress,_tmpStoreInfo,_tmpLiquorLicense_1,_tmpAuthorization,_tmpDefaultVendor,_tmpTaxIds);
            }
            // In the UserEntity constructor, the current account is the eleventh argument, ahead
            // of tncAcceptedDatetime and username, and the multi-contract account comes last. This
            // differs from the column order, so new fields must be placed by constructor
            // signature, not by column position.
            _item = new UserEntity(_tmpUserID,_tmpAccountIds,_tmpCountry,_tmpScopes,_tmpEmail,_tmpExp,_tmpFirstName,_tmpLastName,_tmpName,_tmpPhone,_tmpCurrentAccount,_tmpTncAcceptedDatetime,_tmpUsername,_tmpCurrentMultiContractAccount);
            _result.add(_item);
          }
          // The list is returned after the loop finishes; the finally still runs first, closing
          // the cursor before the caller gets the list.
          return _result;
        } finally {
          // The cursor is closed, and then _statement.f() is called, on every exit from the
          // Callable, including when a converter throws mid-row.
          _cursor.close();
          _statement.f();
        }
      }
    }, $completion);
  }

  /**
   * Looks up one user by user_id and returns null when none matches. The mapping code is the same
   * as getAll's loop body, applied to at most one row.
   */
  @Override
  public Object findByUserId(final String id, final tz1<? super UserEntity> $completion) {
    // LIMIT 1 together with moveToFirst below means at most one row is ever read, even if several
    // rows shared the same user_id.
    final String _sql = "SELECT * FROM user WHERE user_id = ? LIMIT 1";
    final koa _statement = koa.c(_sql, 1);
    // Placeholder positions count from one, and this is the only placeholder in the query.
    int _argIndex = 1;
    // A null id is not rejected; it goes to c1 instead of t0, and the query runs with that
    // placeholder filled that way.
    if (id == null) {
      _statement.c1(_argIndex);
    } else {
      _statement.t0(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = ph2.a();
    return CoroutinesRoom.b(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // The cursor is opened inside the Callable, after binding, and closed in the finally below
        // along with _statement.f().
        final Cursor _cursor = ph2.c(__db, _statement, false, null);
        try {
          // Same name-based lookups as getAll. Both readers must change together whenever a column
          // is added or renamed.
          final int _cursorIndexOfUserID = db2.e(_cursor, "user_id");
          final int _cursorIndexOfAccountIds = db2.e(_cursor, "accountIds");
          final int _cursorIndexOfCountry = db2.e(_cursor, "country");
          final int _cursorIndexOfScopes = db2.e(_cursor, "scopes");
          final int _cursorIndexOfEmail = db2.e(_cursor, "email");
          final int _cursorIndexOfExp = db2.e(_cursor, "exp");
          final int _cursorIndexOfFirstName = db2.e(_cursor, "first_name");
          final int _cursorIndexOfLastName = db2.e(_cursor, "last_name");
          final int _cursorIndexOfName = db2.e(_cursor, "name");
          final int _cursorIndexOfPhone = db2.e(_cursor, "phone");
          final int _cursorIndexOfTncAcceptedDatetime = db2.e(_cursor, "tnc_accepted_datetime");
          final int _cursorIndexOfUsername = db2.e(_cursor, "username");
          final int _cursorIndexOfAccountId = db2.e(_cursor, "account_id");
          final int _cursorIndexOfChallengeIds = db2.e(_cursor, "challenge_ids");
          final int _cursorIndexOfChannel = db2.e(_cursor, "channel");
          final int _cursorIndexOfCountry_1 = db2.e(_cursor, "account_country");
          final int _cursorIndexOfCredit = db2.e(_cursor, "credit");
          final int _cursorIndexOfCustomerAccountId = db2.e(_cursor, "customer_account_id");
          final int _cursorIndexOfDeliveryAddress = db2.e(_cursor, "delivery_address");
          final int _cursorIndexOfDeliveryCenterId = db2.e(_cursor, "delivery_center_id");
          final int _cursorIndexOfDeliveryRegion = db2.e(_cursor, "delivery_region");
          final int _cursorIndexOfDeliveryRoute = db2.e(_cursor, "delivery_route");
          final int _cursorIndexOfDeliveryScheduleId = db2.e(_cursor, "delivery_schedule_id");
          final int _cursorIndexOfDeliveryWindows = db2.e(_cursor, "delivery_windows");
          final int _cursorIndexOfErpSalesCenter = db2.e(_cursor, "erp_sales_center");
          final int _cursorIndexOfHasEmptiesLoan = db2.e(_cursor, "has_empties_loan");
          final int _cursorIndexOfHasPONumberRequirement = db2.e(_cursor, "has_po_number_requirement");
          final int _cursorIndexOfHasOverprice = db2.e(_cursor, "has_overprice");
          final int _cursorIndexOfId = db2.e(_cursor, "id");
          final int _cursorIndexOfLiquorLicense = db2.e(_cursor, "liquor_license");
          final int _cursorIndexOfMaximumOrder = db2.e(_cursor, "maximum_order");
          final int _cursorIndexOfMinimumOrder = db2.e(_cursor, "minimum_order");
          final int _cursorIndexOfName_1 = db2.e(_cursor, "account_name");
          final int _cursorIndexOfOwner = db2.e(_cursor, "owner");
          final int _cursorIndexOfPaymentMethods = db2.e(_cursor, "payment_methods");
          final int _cursorIndexOfPaymentTerms = db2.e(_cursor, "payment_terms");
          final int _cursorIndexOfPotential = db2.e(_cursor, "potential");
          final int _cursorIndexOfPriceListId = db2.e(_cursor, "priceList_id");
          final int _cursorIndexOfRepresentatives = db2.e(_cursor, "representatives");
          final int _cursorIndexOfSalesRepresentative = db2.e(_cursor, "sales_representative");
          final int _cursorIndexOfSalesRoute = db2.e(_cursor, "sales_route");
          final int _cursorIndexOfSegment = db2.e(_cursor, "segment");
          final int _cursorIndexOfStatus = db2.e(_cursor, "status");
          final int _cursorIndexOfSubSegment = db2.e(_cursor, "sub_segment");
          final int _cursorIndexOfTaxId = db2.e(_cursor, "tax_id");
          final int _cursorIndexOfUpdatedAt = db2.e(_cursor, "updated_at");
          final int _cursorIndexOfVendorAccountId = db2.e(_cursor, "vendor_account_id");
          final int _cursorIndexOfVendorId = db2.e(_cursor, "vendor_id");
          final int _cursorIndexOfVendor = db2.e(_cursor, "vendor");
          final int _cursorIndexOfMetaDataEntity = db2.e(_cursor, "metadata");
          final int _cursorIndexOfAccountId_1 = db2.e(_cursor, "mc_account_id");
          final int _cursorIndexOfTaxId_1 = db2.e(_cursor, "mc_tax_id");
          final int _cursorIndexOfDisplayName = db2.e(_cursor, "mc_display_name");
          final int _cursorIndexOfLegalName = db2.e(_cursor, "mc_legal_name");
          final int _cursorIndexOfNickname = db2.e(_cursor, "mc_nickname");
          final int _cursorIndexOfSegment_1 = db2.e(_cursor, "mc_segment");
          final int _cursorIndexOfCreatorId = db2.e(_cursor, "mc_creator_id");
          final int _cursorIndexOfCreatedAt = db2.e(_cursor, "mc_created_at");
          final int _cursorIndexOfUpdatedAt_1 = db2.e(_cursor, "mc_updated_at");
          final int _cursorIndexOfDeliveryAddress_1 = db2.e(_cursor, "mc_delivery_address");
          final int _cursorIndexOfBillingAddress = db2.e(_cursor, "'mc_billing_address'");
          final int _cursorIndexOfStoreInfo = db2.e(_cursor, "mc_store_info");
          final int _cursorIndexOfLiquorLicense_1 = db2.e(_cursor, "mc_liquor_license");
          final int _cursorIndexOfAuthorization = db2.e(_cursor, "mc_authorization_info");
          final int _cursorIndexOfDefaultVendor = db2.e(_cursor, "mc_default_vendor");
          final int _cursorIndexOfTaxIds = db2.e(_cursor, "mc_tax_ids");
          final UserEntity _result;
          // Only the first row is read. With no row, _result falls through to null in the else
          // branch.
          if(_cursor.moveToFirst()) {
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            final String _tmpAccountIds;
            if (_cursor.isNull(_cursorIndexOfAccountIds)) {
              _tmpAccountIds = null;
            } else {
              _tmpAccountIds = _cursor.getString(_cursorIndexOfAccountIds);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final List<String> _tmpScopes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfScopes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfScopes);
            }
            // As in getAll, the converter is called even for a null scopes column, so the
            // converter's handling of null decides the entity's value.
            _tmpScopes = __accountConverters.jsonToStringList(_tmp);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Long _tmpExp;
            if (_cursor.isNull(_cursorIndexOfExp)) {
              _tmpExp = null;
            } else {
              _tmpExp = _cursor.getLong(_cursorIndexOfExp);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Long _tmpTncAcceptedDatetime;
            if (_cursor.isNull(_cursorIndexOfTncAcceptedDatetime)) {
              _tmpTncAcceptedDatetime = null;
            } else {
              _tmpTncAcceptedDatetime = _cursor.getLong(_cursorIndexOfTncAcceptedDatetime);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final AccountEntity _tmpCurrentAccount;
            // A user found here gets a null account only when all 38 account columns are null, the
            // state that the binders' else branches produce for a user without an account.
            if (_cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfChallengeIds) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfCustomerAccountId) && _cursor.isNull(_cursorIndexOfDeliveryAddress) && _cursor.isNull(_cursorIndexOfDeliveryCenterId) && _cursor.isNull(_cursorIndexOfDeliveryRegion) && _cursor.isNull(_cursorIndexOfDeliveryRoute) && _cursor.isNull(_cursorIndexOfDeliveryScheduleId) && _cursor.isNull(_cursorIndexOfDeliveryWindows) && _cursor.isNull(_cursorIndexOfErpSalesCenter) && _cursor.isNull(_cursorIndexOfHasEmptiesLoan) && _cursor.isNull(_cursorIndexOfHasPONumberRequirement) && _cursor.isNull(_cursorIndexOfHasOverprice) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLiquorLicense) && _cursor.isNull(_cursorIndexOfMaximumOrder) && _cursor.isNull(_cursorIndexOfMinimumOrder) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfPaymentMethods) && _cursor.isNull(_cursorIndexOfPaymentTerms) && _cursor.isNull(_cursorIndexOfPotential) && _cursor.isNull(_cursorIndexOfPriceListId) && _cursor.isNull(_cursorIndexOfRepresentatives) && _cursor.isNull(_cursorIndexOfSalesRepresentative) && _cursor.isNull(_cursorIndexOfSalesRoute) && _cursor.isNull(_cursorIndexOfSegment) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSubSegment) && _cursor.isNull(_cursorIndexOfTaxId) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfVendorAccountId) && _cursor.isNull(_cursorIndexOfVendorId) && _cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfMetaDataEntity)) {
              _tmpCurrentAccount = null;
            } else {
              final String _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
              }
              final List<String> _tmpChallengeIds;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfChallengeIds)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfChallengeIds);
              }
              _tmpChallengeIds = __accountConverters.jsonToStringList(_tmp_1);
              final String _tmpChannel;
              if (_cursor.isNull(_cursorIndexOfChannel)) {
                _tmpChannel = null;
              } else {
                _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
              }
              final String _tmpCountry_1;
              if (_cursor.isNull(_cursorIndexOfCountry_1)) {
                _tmpCountry_1 = null;
              } else {
                _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
              }
              final CreditEntity _tmpCredit;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCredit)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCredit);
              }
              _tmpCredit = __accountConverters.jsonToCreditEntity(_tmp_2);
              final String _tmpCustomerAccountId;
              if (_cursor.isNull(_cursorIndexOfCustomerAccountId)) {
                _tmpCustomerAccountId = null;
              } else {
                _tmpCustomerAccountId = _cursor.getString(_cursorIndexOfCustomerAccountId);
              }
              final DeliveryAddressEntity _tmpDeliveryAddress;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryAddress);
              }
              _tmpDeliveryAddress = __accountConverters.jsonToDeliveryAddressEntity(_tmp_3);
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDeliveryWindows)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryWindows);
              }
              _tmpDeliveryWindows = __accountConverters.jsonToDeliveryWindowsEntityList(_tmp_4);
              final String _tmpErpSalesCenter;
              if (_cursor.isNull(_cursorIndexOfErpSalesCenter)) {
                _tmpErpSalesCenter = null;
              } else {
                _tmpErpSalesCenter = _cursor.getString(_cursorIndexOfErpSalesCenter);
              }
              // The three-state Boolean decoding matches getAll: null stays null, and any nonzero
              // integer becomes true.
              final Boolean _tmpHasEmptiesLoan;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfHasEmptiesLoan)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasEmptiesLoan);
              }
              if (_tmp_5 == null) {
                _tmpHasEmptiesLoan = null;
              } else {
                _tmpHasEmptiesLoan = _tmp_5 != 0;
              }
              final Boolean _tmpHasPONumberRequirement;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfHasPONumberRequirement)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfHasPONumberRequirement);
              }
              if (_tmp_6 == null) {
                _tmpHasPONumberRequirement = null;
              } else {
                _tmpHasPONumberRequirement = _tmp_6 != 0;
              }
              final Boolean _tmpHasOverprice;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfHasOverprice)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfHasOverprice);
              }
              if (_tmp_7 == null) {
                _tmpHasOverprice = null;
              } else {
                _tmpHasOverprice = _tmp_7 != 0;
              }
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final LiquorLicenseEntity _tmpLiquorLicense;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfLiquorLicense)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfLiquorLicense);
              }
              _tmpLiquorLicense = __accountConverters.jsonToLiquorLicenseEntity(_tmp_8);
              final OrderEntity _tmpMaximumOrder;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfMaximumOrder)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfMaximumOrder);
              }
              _tmpMaximumOrder = __accountConverters.jsonToOrderEntity(_tmp_9);
              final OrderEntity _tmpMinimumOrder;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfMinimumOrder)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfMinimumOrder);
              }
              _tmpMinimumOrder = __accountConverters.jsonToOrderEntity(_tmp_10);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final OwnerEntity _tmpOwner;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfOwner)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfOwner);
              }
              _tmpOwner = __accountConverters.jsonToOwnerEntity(_tmp_11);
              final List<String> _tmpPaymentMethods;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfPaymentMethods);
              }
              _tmpPaymentMethods = __accountConverters.jsonToStringList(_tmp_12);
              final List<PaymentTermsEntity> _tmpPaymentTerms;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfPaymentTerms)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfPaymentTerms);
              }
              _tmpPaymentTerms = __accountConverters.jsonToPaymentTermsEntityList(_tmp_13);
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
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfRepresentatives)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfRepresentatives);
              }
              _tmpRepresentatives = __accountConverters.jsonToRepresentativesEntity(_tmp_14);
              final SalesRepresentativeEntity _tmpSalesRepresentative;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfSalesRepresentative)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfSalesRepresentative);
              }
              _tmpSalesRepresentative = __accountConverters.jsonToSalesRepresentativeEntity(_tmp_15);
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
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfVendor)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfVendor);
              }
              _tmpVendor = __accountConverters.jsonToVendorEntity(_tmp_16);
              final AccountMetaDataEntity _tmpMetaDataEntity;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfMetaDataEntity)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfMetaDataEntity);
              }
              _tmpMetaDataEntity = __accountConverters.jsonToAccountMetaData(_tmp_17);
              _tmpCurrentAccount = new AccountEntity(_tmpAccountId,_tmpChallengeIds,_tmpChannel,_tmpCountry_1,_tmpCredit,_tmpCustomerAccountId,_tmpDeliveryAddress,_tmpDeliveryCenterId,_tmpDeliveryRegion,_tmpDeliveryRoute,_tmpDeliveryScheduleId,_tmpDeliveryWindows,_tmpErpSalesCenter,_tmpHasEmptiesLoan,_tmpHasPONumberRequirement,_tmpHasOverprice,_tmpId,_tmpLiquorLicense,_tmpMaximumOrder,_tmpMinimumOrder,_tmpName_1,_tmpOwner,_tmpPaymentMethods,_tmpPaymentTerms,_tmpPotential,_tmpPriceListId,_tmpRepresentatives,_tmpSalesRepresentative,_tmpSalesRoute,_tmpSegment,_tmpStatus,_tmpSubSegment,_tmpTaxId,_tmpUpdatedAt,_tmpVendorAccountId,_tmpVendorId,_tmpVendor,_tmpMetaDataEntity);
            }
            final MultiContractAccountEntity _tmpCurrentMultiContractAccount;
            // The sixteen-column all-null test mirrors the binders' else branches, so a user saved
            // without a multi-contract account reads back without one.
            if (_cursor.isNull(_cursorIndexOfAccountId_1) && _cursor.isNull(_cursorIndexOfTaxId_1) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfLegalName) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfSegment_1) && _cursor.isNull(_cursorIndexOfCreatorId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfDeliveryAddress_1) && _cursor.isNull(_cursorIndexOfBillingAddress) && _cursor.isNull(_cursorIndexOfStoreInfo) && _cursor.isNull(_cursorIndexOfLiquorLicense_1) && _cursor.isNull(_cursorIndexOfAuthorization) && _cursor.isNull(_cursorIndexOfDefaultVendor) && _cursor.isNull(_cursorIndexOfTaxIds)) {
              _tmpCurrentMultiContractAccount = null;
            } else {
              final String _tmpAccountId_1;
              if (_cursor.isNull(_cursorIndexOfAccountId_1)) {
                _tmpAccountId_1 = null;
              } else {
                _tmpAccountId_1 = _cursor.getString(_cursorIndexOfAccountId_1);
              }
              final String _tmpTaxId_1;
              if (_cursor.isNull(_cursorIndexOfTaxId_1)) {
                _tmpTaxId_1 = null;
              } else {
                _tmpTaxId_1 = _cursor.getString(_cursorIndexOfTaxId_1);
              }
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpLegalName;
              if (_cursor.isNull(_cursorIndexOfLegalName)) {
                _tmpLegalName = null;
              } else {
                _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
              }
              final String _tmpNickname;
              if (_cursor.isNull(_cursorIndexOfNickname)) {
                _tmpNickname = null;
              } else {
                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              }
              final String _tmpSegment_1;
              if (_cursor.isNull(_cursorIndexOfSegment_1)) {
                _tmpSegment_1 = null;
              } else {
                _tmpSegment_1 = _cursor.getString(_cursorIndexOfSegment_1);
              }
              final String _tmpCreatorId;
              if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                _tmpCreatorId = null;
              } else {
                _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpUpdatedAt_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmpUpdatedAt_1 = null;
              } else {
                _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              final MultiContractDeliveryAddressEntity _tmpDeliveryAddress_1;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfDeliveryAddress_1)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfDeliveryAddress_1);
              }
              _tmpDeliveryAddress_1 = __multiContractAccountConverters.jsonToDeliveryAddressEntity(_tmp_18);
              final MultiContractBillingAddressEntity _tmpBillingAddress;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfBillingAddress)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfBillingAddress);
              }
              _tmpBillingAddress = __multiContractAccountConverters.jsonToBillingAddressEntity(_tmp_19);
              final StoreInfoEntity _tmpStoreInfo;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfStoreInfo)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfStoreInfo);
              }
              _tmpStoreInfo = __multiContractAccountConverters.jsonToStoreInfoEntity(_tmp_20);
              final List<com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.LiquorLicenseEntity> _tmpLiquorLicense_1;
              final String _tmp_21;
              if (_cursor.isNull(_cursorIndexOfLiquorLicense_1)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getString(_cursorIndexOfLiquorLicense_1);
              }
              _tmpLiquorLicense_1 = __multiContractAccountConverters.jsonToLiquorLicenseEntity(_tmp_21);
              final AuthorizationInfoEntity _tmpAuthorization;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfAuthorization)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfAuthorization);
              }
              _tmpAuthorization = __multiContractAccountConverters.jsonToAuthorizationEntity(_tmp_22);
              final DefaultVendorEntity _tmpDefaultVendor;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfDefaultVendor)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfDefaultVendor);
              }
              _tmpDefaultVendor = __multiContractAccountConverters.jsonToDefaultVendorEntity(_tmp_23);
              final List<MultiContractTaxIdEntity> _tmpTaxIds;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfTaxIds)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfTaxIds);
              }
              _tmpTaxIds = __multiContractAccountConverters.jsonToMultiContractTaxIdsEntity(_tmp_24);
              // The argument order is the same as in getAll. A change to
              // MultiContractAccountEntity's constructor must be applied to both call sites.
              _tmpCurrentMultiContractAccount = new MultiContractAccountEntity(_tmpAccountId_1,_tmpTaxId_1,_tmpDisplayName,_tmpLegalName,_tmpNickname,_tmpSegment_1,_tmpCreatorId,_tmpCreatedAt,_tmpUpdatedAt_1,_tmpDeliveryAddress_1,_tmpBillingAddress,_tmpStoreInfo,_tmpLiquorLicense_1,_tmpAuthorization,_tmpDefaultVendor,_tmpTaxIds);
            }
            // The constructor argument order is the same as in getAll, with the current account
            // placed before tncAcceptedDatetime and username.
            _result = new UserEntity(_tmpUserID,_tmpAccountIds,_tmpCountry,_tmpScopes,_tmpEmail,_tmpExp,_tmpFirstName,_tmpLastName,_tmpName,_tmpPhone,_tmpCurrentAccount,_tmpTncAcceptedDatetime,_tmpUsername,_tmpCurrentMultiContractAccount);
          } else {
            // No matching row yields null rather than an exception, so callers must treat a
            // missing user as a null result.
            _result = null;
          }
          return _result;
        } finally {
          // The cleanup order is the same as getAll's: the cursor is closed first, then f() is
          // called on the query statement, whether or not a row was found.
          _cursor.close();
          _statement.f();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list. The two converter classes this DAO uses are created directly as its own
   * fields rather than listed here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
