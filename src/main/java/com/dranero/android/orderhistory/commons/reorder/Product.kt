/*
 * Mutable holder for one reorder line item. Position defaults to -1.
 */
package com.dranero.android.orderhistory.commons.reorder

import com.dranero.android.orderhistory.models.api.Combo

data class Product(
    var productId: String?,
    var productQuantity: Int?,
    var position: Int = -1,
    var combo: Combo? = null
)
