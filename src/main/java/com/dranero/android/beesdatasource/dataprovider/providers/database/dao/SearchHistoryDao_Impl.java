/*
 * Stores and queries search-history rows for coroutine callers. Every write method uses
 * CoroutinesRoom.execute with true, so it runs in a transaction that commits only if its statement
 * finishes. The update and delete methods each acquire one of four shared statements, bind its
 * arguments, run it and release it in finally. The two read methods return Flows from
 * CoroutinesRoom.createFlow. These watch the search_history table and rerun their Callable when it
 * changes, emitting every matching row newest first. Each Flow's query is acquired and bound once
 * when the Flow is built and is reused on every rerun. Deleting old records compares timestamps
 * with <=, scoped to one vendor or one store.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.Continuation;
import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.EntityInsertionAdapter;
import unnamed.Flow;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SupportSQLiteStatement;
import unnamed.Unit;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    private final RoomDatabase __db;
    /**
     * Holds the insert SQL and the binder that fills its five placeholders from a SearchHistory;
     * insert uses it.
     */
    private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldRecordsByStoreId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldRecordsByVendorId;
    /**
     * Each of these four statements is reused across calls; the method using it acquires it, binds
     * its own placeholders and releases it in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

    public SearchHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(roomDatabase) {
            @Override // unnamed.EntityInsertionAdapter, unnamed.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, leaving the key to the table's own
                // rules, while any other id is kept (id 0 gives NULL, id 7 gives 7). OR ABORT
                // makes a conflicting row fail the statement instead of replacing the existing
                // one.
                return "INSERT OR ABORT INTO `search_history` (`id`,`term`,`vendor_id`,`store_id`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory searchHistory) {
                // The id is always bound as a number; the value 0 is the one that nullif in the
                // SQL turns into NULL.
                stmt.bindLong(1, (long) searchHistory.getId());
                if (searchHistory.getTerm() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, searchHistory.getTerm());
                }
                if (searchHistory.getVendorId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, searchHistory.getVendorId());
                }
                if (searchHistory.getStoreId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, searchHistory.getStoreId());
                }
                // The timestamp is a long and is bound as it is, with no null check.
                stmt.bindLong(5, searchHistory.getTimestamp());
            }
        };
        this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(roomDatabase) {
            @Override // unnamed.SharedSQLiteStatement
            public String createQuery() {
                // Placeholder 1 is the new timestamp and placeholder 2 the id; updateTimestamp
                // binds them in that order.
                return "UPDATE search_history SET timestamp = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override // unnamed.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM search_history WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteOldRecordsByVendorId = new SharedSQLiteStatement(roomDatabase) {
            @Override // unnamed.SharedSQLiteStatement
            public String createQuery() {
                // <= also removes rows stamped exactly at the cutoff; e.g. with a cutoff of 1000
                // for vendor "v", timestamps 999 and 1000 are deleted and 1001 is kept, and rows
                // of other vendors are untouched.
                return "DELETE FROM search_history WHERE timestamp <= ? AND vendor_id = ?";
            }
        };
        this.__preparedStmtOfDeleteOldRecordsByStoreId = new SharedSQLiteStatement(roomDatabase) {
            @Override // unnamed.SharedSQLiteStatement
            public String createQuery() {
                // Same cutoff rule as the vendor delete, applied per store_id instead.
                return "DELETE FROM search_history WHERE timestamp <= ? AND store_id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao
    public Object delete(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement stmt = SearchHistoryDao_Impl.this.__preparedStmtOfDelete.acquire();
                // The int id is widened to long for binding; an id with no row deletes nothing and
                // does not throw.
                stmt.bindLong(1, (long) id);
                SearchHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    SearchHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchHistoryDao_Impl.this.__db.endTransaction();
                    SearchHistoryDao_Impl.this.__preparedStmtOfDelete.release(stmt);
                }
            }
        }, continuation);
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao
    public Object deleteOldRecordsByStoreId(final String storeId, final long timestamp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement stmt = SearchHistoryDao_Impl.this.__preparedStmtOfDeleteOldRecordsByStoreId.acquire();
                stmt.bindLong(1, timestamp);
                String value = storeId;
                // A null storeId binds NULL, and "store_id = NULL" is never true in SQL, so the
                // call deletes nothing.
                if (value == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value);
                }
                SearchHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    SearchHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchHistoryDao_Impl.this.__db.endTransaction();
                    SearchHistoryDao_Impl.this.__preparedStmtOfDeleteOldRecordsByStoreId.release(stmt);
                }
            }
        }, continuation);
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao
    public Object deleteOldRecordsByVendorId(final String vendorId, final long timestamp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement stmt = SearchHistoryDao_Impl.this.__preparedStmtOfDeleteOldRecordsByVendorId.acquire();
                stmt.bindLong(1, timestamp);
                String value = vendorId;
                // A null vendorId binds NULL, which matches no row, so nothing is deleted.
                if (value == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value);
                }
                SearchHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    SearchHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchHistoryDao_Impl.this.__db.endTransaction();
                    SearchHistoryDao_Impl.this.__preparedStmtOfDeleteOldRecordsByVendorId.release(stmt);
                }
            }
        }, continuation);
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao
    public Flow<List<SearchHistory>> getAllByVendorId(String vendorId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE vendor_id = ? ORDER BY timestamp DESC", 1);
        // With a null vendorId the filter "vendor_id = NULL" matches nothing, so the Flow emits
        // only empty lists.
        if (vendorId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, vendorId);
        }
        // The table name array tells createFlow what to observe; any write to search_history,
        // including the deletes above, makes it rerun call and emit a fresh list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"search_history"}, new Callable<List<SearchHistory>>() {
            @Override
            public void finalize() {
                // The query is shared by every rerun of call, so it is released here rather than
                // in call's finally block.
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SearchHistory> call() throws Exception {
                Cursor cursor = DBUtil.query(SearchHistoryDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int termIndex = CursorUtil.getColumnIndexOrThrow(cursor, "term");
                    int vendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vendor_id");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The id is read as an int, matching SearchHistory's int id.
                        int id = cursor.getInt(idIndex);
                        String storeId = null;
                        // Nullable text columns become null in the entity instead of being read as
                        // strings.
                        String term = cursor.isNull(termIndex) ? null : cursor.getString(termIndex);
                        String rowVendorId = cursor.isNull(vendorIdIndex) ? null : cursor.getString(vendorIdIndex);
                        if (!cursor.isNull(storeIdIndex)) {
                            storeId = cursor.getString(storeIdIndex);
                        }
                        // Rows arrive sorted by timestamp descending, so the list's first item is
                        // the most recent search.
                        arrayList.add(new SearchHistory(id, term, rowVendorId, storeId, cursor.getLong(timestampIndex)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed; the query stays bound for the next rerun.
                    cursor.close();
                }
            }
        });
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao
    public Flow<List<SearchHistory>> getAllRecentSearches() {
        // Same mapping as getAllByVendorId, but with no filter and no arguments, so every vendor's
        // and store's rows are emitted, newest first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY timestamp DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"search_history"}, new Callable<List<SearchHistory>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SearchHistory> call() throws Exception {
                Cursor cursor = DBUtil.query(SearchHistoryDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int termIndex = CursorUtil.getColumnIndexOrThrow(cursor, "term");
                    int vendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vendor_id");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String storeId = null;
                        String term = cursor.isNull(termIndex) ? null : cursor.getString(termIndex);
                        String vendorId = cursor.isNull(vendorIdIndex) ? null : cursor.getString(vendorIdIndex);
                        if (!cursor.isNull(storeIdIndex)) {
                            storeId = cursor.getString(storeIdIndex);
                        }
                        arrayList.add(new SearchHistory(id, term, vendorId, storeId, cursor.getLong(timestampIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao
    public Object insert(final SearchHistory searchHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SearchHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    // An ABORT conflict throws here and skips setTransactionSuccessful, so
                    // endTransaction rolls the insert back and the exception reaches the caller.
                    SearchHistoryDao_Impl.this.__insertionAdapterOfSearchHistory.insert(searchHistory);
                    SearchHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao
    public Object updateTimestamp(final int id, final long timestamp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement stmt = SearchHistoryDao_Impl.this.__preparedStmtOfUpdateTimestamp.acquire();
                // The timestamp fills placeholder 1 and the id placeholder 2, matching the
                // UPDATE's SET-then-WHERE order; an unknown id updates no row.
                stmt.bindLong(1, timestamp);
                stmt.bindLong(2, (long) id);
                SearchHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    SearchHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchHistoryDao_Impl.this.__db.endTransaction();
                    SearchHistoryDao_Impl.this.__preparedStmtOfUpdateTimestamp.release(stmt);
                }
            }
        }, continuation);
    }
}
