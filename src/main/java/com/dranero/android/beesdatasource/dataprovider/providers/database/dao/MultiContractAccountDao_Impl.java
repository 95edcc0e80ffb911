/*
 * Stores one kind of account record in the SQLite table mc_account through Room, with
 * suspend-style insert, update, delete, delete-all and two read methods. Plain text fields map
 * one-to-one to columns. The nested address, store, license, authorization, vendor and tax-id
 * objects are stored as strings, which one shared MultiContractAccountConverters instance produces
 * when writing and parses when reading. Write paths hand a Callable to CoroutinesRoom.execute and
 * wrap the prepared adapter call in an explicit begin, mark-successful and end transaction. Read
 * paths acquire a pooled query, bind its argument, turn each cursor row back into a
 * MultiContractAccountEntity, and close the cursor and release the query in a finally block.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.DefaultVendorEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.MultiContractAccountEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.AuthorizationInfoEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.LiquorLicenseEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractBillingAddressEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractDeliveryAddressEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractTaxIdEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.StoreInfoEntity;
import com.dranero.android.beesdatasource.dataprovider.providers.database.typeconverters.MultiContractAccountConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Pairs each DAO method with one statement or query. The constructor must run before any method,
 * because every adapter and the shared delete statement are created there and kept in final
 * fields.
 */
public final class MultiContractAccountDao_Impl implements MultiContractAccountDao {

        /**
         * Database that every adapter, shared statement and pooled query here is bound to. The
         * same instance begins and ends each transaction, so all writes in this class follow its
         * connection and transaction rules.
         */
        private final RoomDatabase __db;

        /**
         * Built once per DAO and reused by both the single and the list insert. Its column list
         * fixes the order of the sixteen bind positions used in its bind method.
         */
        private final EntityInsertionAdapter<MultiContractAccountEntity> __insertionAdapterOfMultiContractAccountEntity;
        /**
         * The insert and update binders use this one instance to turn nested objects into strings,
         * and both read methods use it to parse them back. The two directions must stay symmetric,
         * or a saved row will not read back as the same entity.
         */
        private final MultiContractAccountConverters __multiContractAccountConverters = new MultiContractAccountConverters();

        /**
         * Deletes by account id only. Every other field of the passed entity is ignored when
         * building the statement.
         */
        private final EntityDeletionOrUpdateAdapter<MultiContractAccountEntity> __deletionAdapterOfMultiContractAccountEntity;

        /**
         * Rewrites all sixteen columns of the row whose id equals the entity's id.
         */
        private final EntityDeletionOrUpdateAdapter<MultiContractAccountEntity> __updateAdapterOfMultiContractAccountEntity;

        /**
         * Statement with no parameters. Each deleteAll call acquires it and releases it
         * afterwards, so one compiled copy can be reused across calls.
         */
        private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

        /**
         * Nothing runs against the database here. The constructor only captures the SQL text and
         * the bind logic for later use.
         */
        public MultiContractAccountDao_Impl(RoomDatabase roomDatabase) {
            this.__db = roomDatabase;

            this.__insertionAdapterOfMultiContractAccountEntity = new EntityInsertionAdapter<MultiContractAccountEntity>(roomDatabase) {

                    @Override
                    public String createQuery() {
                        // With INSERT OR REPLACE, a row that breaks a unique or primary key
                        // constraint is removed and the new row is written in its place. Inserting
                        // an entity whose key already exists therefore overwrites it instead of
                        // failing. The billing column's name includes single quotes inside the
                        // backticks, and the read methods look it up with the same quoted text.
                        return "INSERT OR REPLACE INTO `mc_account` (`mc_account_id`,`mc_tax_id`,`mc_display_name`,`mc_legal_name`,`mc_nickname`,`mc_segment`,`mc_creator_id`,`mc_created_at`,`mc_updated_at`,`mc_delivery_address`,`'mc_billing_address'`,`mc_store_info`,`mc_liquor_license`,`mc_authorization_info`,`mc_default_vendor`,`mc_tax_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement supportSQLiteStatement, MultiContractAccountEntity multiContractAccountEntity) {
                        // Each absent string field is bound as NULL rather than passed to
                        // bindString, so a missing value is stored as SQL NULL and not as text.
                        if (multiContractAccountEntity.getAccountId() == null) {
                            supportSQLiteStatement.bindNull(1);
                        } else {
                            supportSQLiteStatement.bindString(1, multiContractAccountEntity.getAccountId());
                        }
                        if (multiContractAccountEntity.getTaxId() == null) {
                            supportSQLiteStatement.bindNull(2);
                        } else {
                            supportSQLiteStatement.bindString(2, multiContractAccountEntity.getTaxId());
                        }
                        if (multiContractAccountEntity.getDisplayName() == null) {
                            supportSQLiteStatement.bindNull(3);
                        } else {
                            supportSQLiteStatement.bindString(3, multiContractAccountEntity.getDisplayName());
                        }
                        if (multiContractAccountEntity.getLegalName() == null) {
                            supportSQLiteStatement.bindNull(4);
                        } else {
                            supportSQLiteStatement.bindString(4, multiContractAccountEntity.getLegalName());
                        }
                        if (multiContractAccountEntity.getNickname() == null) {
                            supportSQLiteStatement.bindNull(5);
                        } else {
                            supportSQLiteStatement.bindString(5, multiContractAccountEntity.getNickname());
                        }
                        if (multiContractAccountEntity.getSegment() == null) {
                            supportSQLiteStatement.bindNull(6);
                        } else {
                            supportSQLiteStatement.bindString(6, multiContractAccountEntity.getSegment());
                        }
                        if (multiContractAccountEntity.getCreatorId() == null) {
                            supportSQLiteStatement.bindNull(7);
                        } else {
                            supportSQLiteStatement.bindString(7, multiContractAccountEntity.getCreatorId());
                        }
                        // The created and updated stamps are stored as whatever text the entity
                        // holds. No parsing or formatting happens on the way in.
                        if (multiContractAccountEntity.getCreatedAt() == null) {
                            supportSQLiteStatement.bindNull(8);
                        } else {
                            supportSQLiteStatement.bindString(8, multiContractAccountEntity.getCreatedAt());
                        }
                        if (multiContractAccountEntity.getUpdatedAt() == null) {
                            supportSQLiteStatement.bindNull(9);
                        } else {
                            supportSQLiteStatement.bindString(9, multiContractAccountEntity.getUpdatedAt());
                        }
                        // From here on, each nested value is first turned into a string by the
                        // converter. A null result is stored as SQL NULL, so what the converter
                        // returns for a missing object decides whether the column ends up empty.
                        String valueOfDeliveryAddressEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.deliveryAddressEntityToJson(multiContractAccountEntity.getDeliveryAddress());
                        if (valueOfDeliveryAddressEntityToJson == null) {
                            supportSQLiteStatement.bindNull(10);
                        } else {
                            supportSQLiteStatement.bindString(10, valueOfDeliveryAddressEntityToJson);
                        }
                        String valueOfBillingAddressEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.billingAddressEntityToJson(multiContractAccountEntity.getBillingAddress());
                        if (valueOfBillingAddressEntityToJson == null) {
                            supportSQLiteStatement.bindNull(11);
                        } else {
                            supportSQLiteStatement.bindString(11, valueOfBillingAddressEntityToJson);
                        }
                        String valueStoreInfoEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.storeInfoEntityToJson(multiContractAccountEntity.getStoreInfo());
                        if (valueStoreInfoEntityToJson == null) {
                            supportSQLiteStatement.bindNull(12);
                        } else {
                            supportSQLiteStatement.bindString(12, valueStoreInfoEntityToJson);
                        }
                        // The liquor license field is a list, so the whole collection is stored as
                        // one string in a single column.
                        String valueOfLiquorLicenseEntityListToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.liquorLicenseEntityListToJson(multiContractAccountEntity.getLiquorLicense());
                        if (valueOfLiquorLicenseEntityListToJson == null) {
                            supportSQLiteStatement.bindNull(13);
                        } else {
                            supportSQLiteStatement.bindString(13, valueOfLiquorLicenseEntityListToJson);
                        }
                        // The getter is getAuthorization while the column is
                        // mc_authorization_info. Values are matched to columns by bind position,
                        // not by name.
                        String valueAuthorizationInfoEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.authorizationInfoEntityToJson(multiContractAccountEntity.getAuthorization());
                        if (valueAuthorizationInfoEntityToJson == null) {
                            supportSQLiteStatement.bindNull(14);
                        } else {
                            supportSQLiteStatement.bindString(14, valueAuthorizationInfoEntityToJson);
                        }
                        String valueDefaultVendorEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.defaultVendorEntityToJson(multiContractAccountEntity.getDefaultVendor());
                        if (valueDefaultVendorEntityToJson == null) {
                            supportSQLiteStatement.bindNull(15);
                        } else {
                            supportSQLiteStatement.bindString(15, valueDefaultVendorEntityToJson);
                        }
                        // Position 16 is the last placeholder. The INSERT text has exactly sixteen
                        // question marks, so no further binds follow.
                        String valueOfMultiContractTaxIdsEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.multiContractTaxIdsEntityToJson(multiContractAccountEntity.getTaxIds());
                        if (valueOfMultiContractTaxIdsEntityToJson == null) {
                            supportSQLiteStatement.bindNull(16);
                        } else {
                            supportSQLiteStatement.bindString(16, valueOfMultiContractTaxIdsEntityToJson);
                        }
                    }
                };
            this.__deletionAdapterOfMultiContractAccountEntity = new EntityDeletionOrUpdateAdapter<MultiContractAccountEntity>(roomDatabase) {

                    @Override
                    public String createQuery() {
                        // Matches on id alone. A comparison with NULL is never true in SQL, so an
                        // entity whose id is null deletes nothing.
                        return "DELETE FROM `mc_account` WHERE `mc_account_id` = ?";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement supportSQLiteStatement, MultiContractAccountEntity multiContractAccountEntity) {
                        if (multiContractAccountEntity.getAccountId() == null) {
                            supportSQLiteStatement.bindNull(1);
                        } else {
                            supportSQLiteStatement.bindString(1, multiContractAccountEntity.getAccountId());
                        }
                    }
                };
            this.__updateAdapterOfMultiContractAccountEntity = new EntityDeletionOrUpdateAdapter<MultiContractAccountEntity>(roomDatabase) {

                    @Override
                    public String createQuery() {
                        // UPDATE OR ABORT stops the statement and undoes its own change when a
                        // constraint is broken, unlike the REPLACE used for inserts. The WHERE
                        // clause takes the entity's own id, so the id column is set to the value
                        // it already had. An entity whose id has no row changes nothing and raises
                        // no error.
                        return "UPDATE OR ABORT `mc_account` SET `mc_account_id` = ?,`mc_tax_id` = ?,`mc_display_name` = ?,`mc_legal_name` = ?,`mc_nickname` = ?,`mc_segment` = ?,`mc_creator_id` = ?,`mc_created_at` = ?,`mc_updated_at` = ?,`mc_delivery_address` = ?,`'mc_billing_address'` = ?,`mc_store_info` = ?,`mc_liquor_license` = ?,`mc_authorization_info` = ?,`mc_default_vendor` = ?,`mc_tax_ids` = ? WHERE `mc_account_id` = ?";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement supportSQLiteStatement, MultiContractAccountEntity multiContractAccountEntity) {
                        if (multiContractAccountEntity.getAccountId() == null) {
                            supportSQLiteStatement.bindNull(1);
                        } else {
                            supportSQLiteStatement.bindString(1, multiContractAccountEntity.getAccountId());
                        }
                        if (multiContractAccountEntity.getTaxId() == null) {
                            supportSQLiteStatement.bindNull(2);
                        } else {
                            supportSQLiteStatement.bindString(2, multiContractAccountEntity.getTaxId());
                        }
                        if (multiContractAccountEntity.getDisplayName() == null) {
                            supportSQLiteStatement.bindNull(3);
                        } else {
                            supportSQLiteStatement.bindString(3, multiContractAccountEntity.getDisplayName());
                        }
                        if (multiContractAccountEntity.getLegalName() == null) {
                            supportSQLiteStatement.bindNull(4);
                        } else {
                            supportSQLiteStatement.bindString(4, multiContractAccountEntity.getLegalName());
                        }
                        if (multiContractAccountEntity.getNickname() == null) {
                            supportSQLiteStatement.bindNull(5);
                        } else {
                            supportSQLiteStatement.bindString(5, multiContractAccountEntity.getNickname());
                        }
                        if (multiContractAccountEntity.getSegment() == null) {
                            supportSQLiteStatement.bindNull(6);
                        } else {
                            supportSQLiteStatement.bindString(6, multiContractAccountEntity.getSegment());
                        }
                        if (multiContractAccountEntity.getCreatorId() == null) {
                            supportSQLiteStatement.bindNull(7);
                        } else {
                            supportSQLiteStatement.bindString(7, multiContractAccountEntity.getCreatorId());
                        }
                        if (multiContractAccountEntity.getCreatedAt() == null) {
                            supportSQLiteStatement.bindNull(8);
                        } else {
                            supportSQLiteStatement.bindString(8, multiContractAccountEntity.getCreatedAt());
                        }
                        if (multiContractAccountEntity.getUpdatedAt() == null) {
                            supportSQLiteStatement.bindNull(9);
                        } else {
                            supportSQLiteStatement.bindString(9, multiContractAccountEntity.getUpdatedAt());
                        }
                        String valueOfDeliveryAddressEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.deliveryAddressEntityToJson(multiContractAccountEntity.getDeliveryAddress());
                        if (valueOfDeliveryAddressEntityToJson == null) {
                            supportSQLiteStatement.bindNull(10);
                        } else {
                            supportSQLiteStatement.bindString(10, valueOfDeliveryAddressEntityToJson);
                        }
                        String valueOfBillingAddressEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.billingAddressEntityToJson(multiContractAccountEntity.getBillingAddress());
                        if (valueOfBillingAddressEntityToJson == null) {
                            supportSQLiteStatement.bindNull(11);
                        } else {
                            supportSQLiteStatement.bindString(11, valueOfBillingAddressEntityToJson);
                        }
                        String valueStoreInfoEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.storeInfoEntityToJson(multiContractAccountEntity.getStoreInfo());
                        if (valueStoreInfoEntityToJson == null) {
                            supportSQLiteStatement.bindNull(12);
                        } else {
                            supportSQLiteStatement.bindString(12, valueStoreInfoEntityToJson);
                        }
                        String valueOfLiquorLicenseEntityListToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.liquorLicenseEntityListToJson(multiContractAccountEntity.getLiquorLicense());
                        if (valueOfLiquorLicenseEntityListToJson == null) {
                            supportSQLiteStatement.bindNull(13);
                        } else {
                            supportSQLiteStatement.bindString(13, valueOfLiquorLicenseEntityListToJson);
                        }
                        String valueAuthorizationInfoEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.authorizationInfoEntityToJson(multiContractAccountEntity.getAuthorization());
                        if (valueAuthorizationInfoEntityToJson == null) {
                            supportSQLiteStatement.bindNull(14);
                        } else {
                            supportSQLiteStatement.bindString(14, valueAuthorizationInfoEntityToJson);
                        }
                        String valueDefaultVendorEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.defaultVendorEntityToJson(multiContractAccountEntity.getDefaultVendor());
                        if (valueDefaultVendorEntityToJson == null) {
                            supportSQLiteStatement.bindNull(15);
                        } else {
                            supportSQLiteStatement.bindString(15, valueDefaultVendorEntityToJson);
                        }
                        String valueOfMultiContractTaxIdsEntityToJson = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.multiContractTaxIdsEntityToJson(multiContractAccountEntity.getTaxIds());
                        if (valueOfMultiContractTaxIdsEntityToJson == null) {
                            supportSQLiteStatement.bindNull(16);
                        } else {
                            supportSQLiteStatement.bindString(16, valueOfMultiContractTaxIdsEntityToJson);
                        }
                        // The id is bound a second time, for the WHERE clause. A null id binds
                        // NULL here, which matches no row.
                        if (multiContractAccountEntity.getAccountId() == null) {
                            supportSQLiteStatement.bindNull(17);
                        } else {
                            supportSQLiteStatement.bindString(17, multiContractAccountEntity.getAccountId());
                        }
                    }
                };
            // Keeps one compiled delete-all statement shared across calls instead of compiling it
            // on every call.
            this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {

                    @Override
                    public String createQuery() {
                        // Has no WHERE clause, so every row of the table is removed.
                        return "DELETE FROM mc_account";
                    }
                };
        }

        /**
         * Returns an empty list because the one converter this class needs is created directly in
         * a field, not supplied from outside.
         */
        public static List<Class<?>> getRequiredConverters() {
            return Collections.emptyList();
        }

        /**
         * Runs the insert through CoroutinesRoom, with the true flag marking the work as
         * transactional. If insert throws, setTransactionSuccessful is skipped and endTransaction
         * in the finally block rolls back, so the row is either fully written or not written at
         * all.
         */
        @Override
        public Object insert(final MultiContractAccountEntity multiContractAccountEntity, Continuation<? super Unit> continuation) {
            return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

                    @Override
                    public Unit call() throws Exception {
                        MultiContractAccountDao_Impl.this.__db.beginTransaction();
                        try {
                            MultiContractAccountDao_Impl.this.__insertionAdapterOfMultiContractAccountEntity.insert(multiContractAccountEntity);
                            MultiContractAccountDao_Impl.this.__db.setTransactionSuccessful();
                            // Unit.INSTANCE is the Kotlin unit value, which completes the suspend
                            // call without a result.
                            return Unit.INSTANCE;
                        } finally {
                            MultiContractAccountDao_Impl.this.__db.endTransaction();
                        }
                    }
                }, continuation);
        }

        /**
         * All entities are inserted in one transaction, so a failure on any element also rolls
         * back the ones before it. An empty list commits an empty transaction. If two elements
         * clash on a unique key, REPLACE leaves the later element's row in place.
         */
        @Override
        public Object insertList(final List<MultiContractAccountEntity> list, Continuation<? super Unit> continuation) {
            return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

                    @Override
                    public Unit call() throws Exception {
                        MultiContractAccountDao_Impl.this.__db.beginTransaction();
                        try {
                            MultiContractAccountDao_Impl.this.__insertionAdapterOfMultiContractAccountEntity.insert(list);
                            MultiContractAccountDao_Impl.this.__db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            MultiContractAccountDao_Impl.this.__db.endTransaction();
                        }
                    }
                }, continuation);
        }

        /**
         * Runs the id-based delete inside a transaction. The affected-row count that handle
         * returns is dropped, so callers cannot tell whether a row existed.
         */
        @Override
        public Object delete(final MultiContractAccountEntity multiContractAccountEntity, Continuation<? super Unit> continuation) {
            return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

                    @Override
                    public Unit call() throws Exception {
                        MultiContractAccountDao_Impl.this.__db.beginTransaction();
                        try {
                            MultiContractAccountDao_Impl.this.__deletionAdapterOfMultiContractAccountEntity.handle(multiContractAccountEntity);
                            MultiContractAccountDao_Impl.this.__db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            MultiContractAccountDao_Impl.this.__db.endTransaction();
                        }
                    }
                }, continuation);
        }

        /**
         * Follows the same transaction pattern as insert. A constraint violation aborts the
         * statement, and the exception propagates after endTransaction rolls back. A missing row
         * is not an error.
         */
        @Override
        public Object update(final MultiContractAccountEntity multiContractAccountEntity, Continuation<? super Unit> continuation) {
            return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

                    @Override
                    public Unit call() throws Exception {
                        MultiContractAccountDao_Impl.this.__db.beginTransaction();
                        try {
                            MultiContractAccountDao_Impl.this.__updateAdapterOfMultiContractAccountEntity.handle(multiContractAccountEntity);
                            MultiContractAccountDao_Impl.this.__db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            MultiContractAccountDao_Impl.this.__db.endTransaction();
                        }
                    }
                }, continuation);
        }

        /**
         * handleMultiple updates each element with the same compiled statement inside one
         * transaction. Either every update lands, or on an exception none of them do.
         */
        @Override
        public Object updateList(final List<MultiContractAccountEntity> list, Continuation<? super Unit> continuation) {
            return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

                    @Override
                    public Unit call() throws Exception {
                        MultiContractAccountDao_Impl.this.__db.beginTransaction();
                        try {
                            MultiContractAccountDao_Impl.this.__updateAdapterOfMultiContractAccountEntity.handleMultiple(list);
                            MultiContractAccountDao_Impl.this.__db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            MultiContractAccountDao_Impl.this.__db.endTransaction();
                        }
                    }
                }, continuation);
        }

        /**
         * The shared statement is acquired before the transaction begins and released only after
         * endTransaction. Both steps sit in the finally path, so the statement goes back to its
         * holder even when the delete throws.
         */
        @Override
        public Object deleteAll(Continuation<? super Unit> continuation) {
            return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

                    @Override
                    public Unit call() throws Exception {
                        SupportSQLiteStatement acquire = MultiContractAccountDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                        MultiContractAccountDao_Impl.this.__db.beginTransaction();
                        try {
                            acquire.executeUpdateDelete();
                            MultiContractAccountDao_Impl.this.__db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            MultiContractAccountDao_Impl.this.__db.endTransaction();
                            MultiContractAccountDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                        }
                    }
                }, continuation);
        }

        /**
         * Returns the single matching entity, or null when no row matches. A null accountId also
         * returns null, because comparing with NULL never matches. The false flag means no
         * transaction is opened for this read, and the cancellation signal lets a cancelled
         * coroutine stop the query.
         */
        @Override
        public Object findByAccountId(String accountId, Continuation<? super MultiContractAccountEntity> continuation) {
            String sql = "SELECT * FROM mc_account WHERE mc_account_id = ? LIMIT 1";
            // The 1 is the number of bind arguments. The pooled query must be given back after
            // use, which the finally block inside the callable does.
            final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
            // The argument is bound before the callable is created, so its value is fixed when
            // this method is called, not when the query runs.
            if (accountId == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, accountId);
            }
            return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<MultiContractAccountEntity>() {

                    @Override
                    public MultiContractAccountEntity call() throws Exception {
                        MultiContractAccountEntity multiContractAccountEntity;
                        // The false argument tells DBUtil not to copy the cursor. The cursor is
                        // read and closed entirely within this callable.
                        Cursor query = DBUtil.query(MultiContractAccountDao_Impl.this.__db, acquire, false, null);
                        try {
                            // Columns are found by name, so the column order of SELECT * does not
                            // matter. A missing column makes getColumnIndexOrThrow throw instead
                            // of returning -1.
                            int accountIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_account_id");
                            int taxIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_tax_id");
                            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_display_name");
                            int legalNameIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_legal_name");
                            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_nickname");
                            int segmentIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_segment");
                            int creatorIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_creator_id");
                            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_created_at");
                            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_updated_at");
                            int deliveryAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_delivery_address");
                            // The lookup includes the single quotes because they are part of the
                            // column name written by the insert and update statements.
                            int billingAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "'mc_billing_address'");
                            int storeInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_store_info");
                            int liquorLicenseIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_liquor_license");
                            int authorizationInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_authorization_info");
                            int defaultVendorIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_default_vendor");
                            int taxIdsIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_tax_ids");
                            // LIMIT 1 allows at most one row, so moveToFirst is enough. It returns
                            // false on an empty result, which leads to the null return below.
                            if (query.moveToFirst()) {
                                String id = query.isNull(accountIdIndex) ? null : query.getString(accountIdIndex);
                                String taxId = query.isNull(taxIdIndex) ? null : query.getString(taxIdIndex);
                                String displayName = query.isNull(displayNameIndex) ? null : query.getString(displayNameIndex);
                                String legalName = query.isNull(legalNameIndex) ? null : query.getString(legalNameIndex);
                                String nickname = query.isNull(nicknameIndex) ? null : query.getString(nicknameIndex);
                                String segment = query.isNull(segmentIndex) ? null : query.getString(segmentIndex);
                                String creatorId = query.isNull(creatorIdIndex) ? null : query.getString(creatorIdIndex);
                                String createdAt = query.isNull(createdAtIndex) ? null : query.getString(createdAtIndex);
                                String updatedAt = query.isNull(updatedAtIndex) ? null : query.getString(updatedAtIndex);
                                // Each nested column is read as a string, or as null when the
                                // column is NULL, and passed to the converter. The converter
                                // therefore decides what a NULL column becomes on the entity.
                                MultiContractDeliveryAddressEntity deliveryAddress = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToDeliveryAddressEntity(query.isNull(deliveryAddressIndex) ? null : query.getString(deliveryAddressIndex));
                                MultiContractBillingAddressEntity billingAddress = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToBillingAddressEntity(query.isNull(billingAddressIndex) ? null : query.getString(billingAddressIndex));
                                StoreInfoEntity storeInfo = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToStoreInfoEntity(query.isNull(storeInfoIndex) ? null : query.getString(storeInfoIndex));
                                List<LiquorLicenseEntity> liquorLicenses = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToLiquorLicenseEntity(query.isNull(liquorLicenseIndex) ? null : query.getString(liquorLicenseIndex));
                                AuthorizationInfoEntity authorization = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToAuthorizationEntity(query.isNull(authorizationInfoIndex) ? null : query.getString(authorizationInfoIndex));
                                DefaultVendorEntity defaultVendor = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToDefaultVendorEntity(query.isNull(defaultVendorIndex) ? null : query.getString(defaultVendorIndex));
                                List<MultiContractTaxIdEntity> taxIds = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToMultiContractTaxIdsEntity(query.isNull(taxIdsIndex) ? null : query.getString(taxIdsIndex));
                                // Constructor arguments follow the same order as the columns. A
                                // change to the entity's constructor needs the same change here
                                // and in getAll.
                                multiContractAccountEntity = new MultiContractAccountEntity(id, taxId, displayName, legalName, nickname, segment, creatorId, createdAt, updatedAt, deliveryAddress, billingAddress, storeInfo, liquorLicenses, authorization, defaultVendor, taxIds);
                            } else {
                                multiContractAccountEntity = null;
                            }
                            return multiContractAccountEntity;
                        } finally {
                            // The cursor is closed and the query returned to its pool in every
                            // case, including when a column lookup or a converter throws.
                            query.close();
                            acquire.release();
                        }
                    }
                }, continuation);
        }

        /**
         * Reads every row without a transaction and maps each one to an entity. An empty table
         * yields an empty list, never null. The query has no ORDER BY, so rows come back in
         * whatever order SQLite returns them.
         */
        @Override
        public Object getAll(Continuation<? super List<MultiContractAccountEntity>> continuation) {
            // Zero bind arguments, because the query has no placeholders.
            final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM mc_account", 0);
            return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<MultiContractAccountEntity>>() {

                    @Override
                    public List<MultiContractAccountEntity> call() throws Exception {
                        Cursor query = DBUtil.query(MultiContractAccountDao_Impl.this.__db, acquire, false, null);
                        try {
                            int accountIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_account_id");
                            int taxIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_tax_id");
                            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_display_name");
                            int legalNameIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_legal_name");
                            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_nickname");
                            int segmentIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_segment");
                            int creatorIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_creator_id");
                            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_created_at");
                            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_updated_at");
                            int deliveryAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_delivery_address");
                            int billingAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "'mc_billing_address'");
                            int storeInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_store_info");
                            int liquorLicenseIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_liquor_license");
                            int authorizationInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_authorization_info");
                            int defaultVendorIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_default_vendor");
                            int taxIdsIndex = CursorUtil.getColumnIndexOrThrow(query, "mc_tax_ids");
                            // The cursor's row count presizes the list, so adding rows does not
                            // grow the backing array. With 3 rows, the list starts with capacity
                            // 3.
                            ArrayList<MultiContractAccountEntity> arrayList = new ArrayList<>(query.getCount());
                            // The cursor starts before the first row, so moveToNext visits each
                            // row once. On an empty cursor the loop body never runs.
                            while (query.moveToNext()) {
                                String id = query.isNull(accountIdIndex) ? null : query.getString(accountIdIndex);
                                String taxId = query.isNull(taxIdIndex) ? null : query.getString(taxIdIndex);
                                String displayName = query.isNull(displayNameIndex) ? null : query.getString(displayNameIndex);
                                String legalName = query.isNull(legalNameIndex) ? null : query.getString(legalNameIndex);
                                String nickname = query.isNull(nicknameIndex) ? null : query.getString(nicknameIndex);
                                String segment = query.isNull(segmentIndex) ? null : query.getString(segmentIndex);
                                String creatorId = query.isNull(creatorIdIndex) ? null : query.getString(creatorIdIndex);
                                String createdAt = query.isNull(createdAtIndex) ? null : query.getString(createdAtIndex);
                                String updatedAt = query.isNull(updatedAtIndex) ? null : query.getString(updatedAtIndex);
                                // Applies the same null-or-string rule as the neighbouring
                                // ternaries, written out as an if.
                                String deliveryAddressJson;
                                if (query.isNull(deliveryAddressIndex)) {
                                    deliveryAddressJson = null;
                                } else {
                                    deliveryAddressJson = query.getString(deliveryAddressIndex);
                                }
                                MultiContractDeliveryAddressEntity deliveryAddress = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToDeliveryAddressEntity(deliveryAddressJson);
                                MultiContractBillingAddressEntity billingAddress = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToBillingAddressEntity(query.isNull(billingAddressIndex) ? null : query.getString(billingAddressIndex));
                                StoreInfoEntity storeInfo = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToStoreInfoEntity(query.isNull(storeInfoIndex) ? null : query.getString(storeInfoIndex));
                                String liquorLicenseJson;
                                if (query.isNull(liquorLicenseIndex)) {
                                    liquorLicenseJson = null;
                                } else {
                                    liquorLicenseJson = query.getString(liquorLicenseIndex);
                                }
                                List<LiquorLicenseEntity> liquorLicenses = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToLiquorLicenseEntity(liquorLicenseJson);
                                AuthorizationInfoEntity authorization = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToAuthorizationEntity(query.isNull(authorizationInfoIndex) ? null : query.getString(authorizationInfoIndex));
                                DefaultVendorEntity defaultVendor = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToDefaultVendorEntity(query.isNull(defaultVendorIndex) ? null : query.getString(defaultVendorIndex));
                                List<MultiContractTaxIdEntity> taxIds = MultiContractAccountDao_Impl.this.__multiContractAccountConverters.jsonToMultiContractTaxIdsEntity(query.isNull(taxIdsIndex) ? null : query.getString(taxIdsIndex));
                                // Each row produces a new entity object. Nothing is cached between
                                // calls.
                                arrayList.add(new MultiContractAccountEntity(id, taxId, displayName, legalName, nickname, segment, creatorId, createdAt, updatedAt, deliveryAddress, billingAddress, storeInfo, liquorLicenses, authorization, defaultVendor, taxIds));
                            }
                            return arrayList;
                        } finally {
                            // The release runs even when a row fails to parse, so a throwing
                            // converter does not leave the cursor open or keep the pooled query.
                            query.close();
                            acquire.release();
                        }
                    }
                }, continuation);
        }
    }
