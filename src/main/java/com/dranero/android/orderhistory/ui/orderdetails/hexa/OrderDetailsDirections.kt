/*
 * Lists the destinations the order details screen can navigate to. Only reorder and product
 * editing carry data: a button label and the products to edit.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import com.dranero.android.orderhistory.ui.edit.products.ProductsToEdit

sealed class OrderDetailsDirections {

    data class Reorder(val buttonLabel: String) : OrderDetailsDirections()

    object EditDeliveryDate : OrderDetailsDirections()

    object Cancellation : OrderDetailsDirections()

    data class EditProducts(val editModel: ProductsToEdit) : OrderDetailsDirections()

    object PayWithPix : OrderDetailsDirections()

    object HelpAndSupport : OrderDetailsDirections()
}
