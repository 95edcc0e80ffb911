/*
 * Holds one product's editable fields, all as display strings; Serializable lets it be stored in a
 * Bundle.
 */
package com.dranero.android.orderhistory.ui.edit.products

import java.io.Serializable

data class ProductsEditUiModel(
     val itemTitle:String,
     val itemDesc: String,
     val itemPrice: String,
     val itemQuantity: String,
     val itemKey: String,
     val itemVendorId: String
): Serializable
