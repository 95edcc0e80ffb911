/*
 * Wraps the list of product edit models so the whole list passes as one Serializable value.
 */
package com.dranero.android.orderhistory.ui.edit.products

import java.io.Serializable

data class ProductsToEdit (val list: List<ProductsEditUiModel>): Serializable
