/*
 * Room entity for the cart_empties table, one row per id, with quantity limits stored in the
 * minimum_quantity and maximum_quantity columns.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cart_empties")
data class CartEmptiesItemEntity (
    @PrimaryKey val id: String,
    val name: String,
    @ColumnInfo(name = "minimum_quantity") val minimumQuantity: Int,
    @ColumnInfo(name = "maximum_quantity") val maximumQuantity: Int,
    val quantity: Int
)
