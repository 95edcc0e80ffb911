/*
 * Reads and writes rows of the cart_empties_item table for coroutine callers. Each method wraps
 * its SQL in a Callable and hands it, with the caller's continuation, to CoroutinesRoom.execute.
 * Writes pass true so they run inside a transaction, and reads pass false along with a
 * cancellation signal. Inserts go through an insertion adapter whose INSERT OR REPLACE makes
 * insertOrUpdate act as an upsert. deleteAll borrows a shared statement that is acquired and then
 * released on every call. Reads look up cursor columns by name and build a CartEmptiesItemEntity
 * from each row.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.Continuation;
import unnamed.CursorUtil;
import unnamed.DBUtil;
import unnamed.EntityInsertionAdapter;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SupportSQLiteStatement;
import unnamed.Unit;

public final class CartEmptiesItemDao_Impl implements CartEmptiesItemDao {
    private final RoomDatabase __db;
    /**
     * Holds the insert SQL and the binder that fills its five placeholders in column order from an
     * entity; insertOrUpdate uses it.
     */
    private final EntityInsertionAdapter<CartEmptiesItemEntity> __insertionAdapterOfCartEmptiesItemEntity;
    /**
     * A reusable statement that deleteAll acquires and must release after each use, even when the
     * delete fails.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CartEmptiesItemDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCartEmptiesItemEntity = new EntityInsertionAdapter<CartEmptiesItemEntity>(roomDatabase) {
            @Override // unnamed.EntityInsertionAdapter, unnamed.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE: when a row breaks a uniqueness constraint, such as an existing key,
                // the old row is deleted and the new one is written instead of the insert failing.
                return "INSERT OR REPLACE INTO `cart_empties_item` (`id`,`name`,`minimumQuantity`,`maximumQuantity`,`quantity`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CartEmptiesItemEntity cartEmptiesItemEntity) {
                // Placeholders are 1-based; a null id binds SQL NULL because bindString is only
                // given non-null values.
                if (cartEmptiesItemEntity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, cartEmptiesItemEntity.getId());
                }
                if (cartEmptiesItemEntity.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, cartEmptiesItemEntity.getName());
                }
                // The three int counts are widened to long, since integer placeholders are bound
                // as longs; e.g. a quantity of 3 is bound as 3L.
                stmt.bindLong(3, (long) cartEmptiesItemEntity.getMinimumQuantity());
                stmt.bindLong(4, (long) cartEmptiesItemEntity.getMaximumQuantity());
                stmt.bindLong(5, (long) cartEmptiesItemEntity.getQuantity());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // unnamed.SharedSQLiteStatement
            public String createQuery() {
                // Builds the SQL text "DELETE FROM cart_empties_item", which has no WHERE clause,
                // so every row is removed.
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM ");
                sb.append("cart_empties_item");
                return sb.toString();
            }
        };
    }

    /**
     * Returns an empty list because the entity's columns are strings and ints that need no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartEmptiesItemDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Passing true runs the callable inside a transaction; the result is the suspend result,
        // Unit on success.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Borrows the shared statement; the finally block ends the transaction and then
                // returns the statement, whether or not the delete throws.
                SupportSQLiteStatement stmt = CartEmptiesItemDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                CartEmptiesItemDao_Impl.this.__db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    // Marks the transaction to commit; if executeUpdateDelete throws, this line is
                    // skipped and endTransaction rolls back.
                    CartEmptiesItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CartEmptiesItemDao_Impl.this.__db.endTransaction();
                    CartEmptiesItemDao_Impl.this.__preparedStmtOfDeleteAll.release(stmt);
                }
            }
        }, continuation);
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartEmptiesItemDao
    public Object insertOrUpdate(final CartEmptiesItemEntity cartEmptiesItemEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                CartEmptiesItemDao_Impl.this.__db.beginTransaction();
                try {
                    // A failing insert throws before setTransactionSuccessful, so nothing is
                    // committed.
                    CartEmptiesItemDao_Impl.this.__insertionAdapterOfCartEmptiesItemEntity.insert(cartEmptiesItemEntity);
                    CartEmptiesItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CartEmptiesItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartEmptiesItemDao
    public Object select(String id, Continuation<? super CartEmptiesItemEntity> continuation) {
        // The 1 is the number of arguments to bind; the query is returned to its pool in the
        // callable's finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cart_empties_item WHERE id = ?", 1);
        // A null id binds NULL, and "id = NULL" is never true in SQL, so select then finds no row
        // and returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Reads pass false for the transaction flag; the cancellation signal ties the query to the
        // coroutine's cancellation.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<CartEmptiesItemEntity>() {
            @Override // java.util.concurrent.Callable
            public CartEmptiesItemEntity call() throws Exception {
                CartEmptiesItemEntity cartEmptiesItemEntity = null;
                String itemId;
                String name = null;
                Cursor cursor = DBUtil.query(CartEmptiesItemDao_Impl.this.__db, query, false, null);
                try {
                    // getColumnIndexOrThrow fails at once if a column is missing, rather than
                    // letting reads land on the wrong index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int minimumQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minimumQuantity");
                    int maximumQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maximumQuantity");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    // Only the first row is read; with no match, cursor.moveToFirst is false and
                    // the method returns null.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(idIndex)) {
                            itemId = null;
                        } else {
                            itemId = cursor.getString(idIndex);
                        }
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        cartEmptiesItemEntity = new CartEmptiesItemEntity(itemId, name, cursor.getInt(minimumQuantityIndex), cursor.getInt(maximumQuantityIndex), cursor.getInt(quantityIndex));
                    }
                    return cartEmptiesItemEntity;
                } finally {
                    // The cursor is closed and the query released in finally, so both are freed
                    // even if building the entity throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartEmptiesItemDao
    public Object selectAll(Continuation<? super List<CartEmptiesItemEntity>> continuation) {
        // No arguments, so the statement reads the whole table.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cart_empties_item", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<CartEmptiesItemEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<CartEmptiesItemEntity> call() throws Exception {
                String itemId;
                String name;
                Cursor cursor = DBUtil.query(CartEmptiesItemDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int minimumQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minimumQuantity");
                    int maximumQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maximumQuantity");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    // Sized to the row count so the list need not grow while it is filled.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // An empty table skips the loop and returns an empty list, not null.
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(idIndex)) {
                            itemId = null;
                        } else {
                            itemId = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        arrayList.add(new CartEmptiesItemEntity(itemId, name, cursor.getInt(minimumQuantityIndex), cursor.getInt(maximumQuantityIndex), cursor.getInt(quantityIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
