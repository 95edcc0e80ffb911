/*
 * Room row for one cart item in cart_items; the embedded analytics fields become extra columns of
 * the same row.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType

/**
 * The composite key lets one id appear once per seller_id; accountId and cartId default to empty
 * strings.
 */
@Entity(tableName = "cart_items", primaryKeys = ["id", "seller_id"])
data class CartItem(
    val id: String,
    @ColumnInfo(name = "seller_id") val accountId: String = "",
    val cartId: String = "",
    val quantity: Int,
    @ColumnInfo(name = "itemType") val type: ProductType,
    @Embedded val analyticsData: AnalyticsData? = null,
    @ColumnInfo(name = "id_combo") val comboId: String? = null,
)
