/*
 * Bundles a product list Item with its cart and selected quantities and display flags; deals
 * errors and redirection default off, purchasability and price availability default on.
 */
package com.dranero.android.browsecommons.model

import com.dranero.android.beesdatasource.datasource.productlist.model.Item

data class ProductCellMapperComposeParameters(
    val product: Item,
    val dealsErrorVisible: Boolean = false,
    val cartQuantity: Int,
    val pallet: Boolean,
    val selectedQuantity: Int,
    val isOldBRFPoc: Boolean,
    val redirected: Boolean = false,
    val isPurchasable: Boolean = true,
    val priceAvailable: Boolean = true
)
