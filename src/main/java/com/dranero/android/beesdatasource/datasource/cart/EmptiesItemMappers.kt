/*
 * Copies a stored empties row into the EmptiesItem model field by field, names unchanged, with no
 * conversion or bounds check.
 */
package com.dranero.android.beesdatasource.datasource.cart

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity
import com.dranero.android.beesdatasource.datasource.cart.model.EmptiesItem

fun CartEmptiesItemEntity.toEmptiesItem(): EmptiesItem = EmptiesItem(
    id = id,
    name = name,
    minimumQuantity = minimumQuantity,
    maximumQuantity = maximumQuantity,
    quantity = quantity
)
