package com.dranero.android.orderhistory.ui.orderdetails.hexa

import com.dranero.android.orderhistory.models.api.v3.GeoCoordinates
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ProductListItem

/**
 * What the order details screen asks for: to go somewhere, to reorder, to open the pickup place
 * on a map, to report the details viewed, to close the Pix alert, to load again, or to edit the
 * products (with the texts their lines are described with).
 */
interface OrderDetailsIntent {
    data class NavigateTo(val direction: OrderDetailsDirections) : OrderDetailsIntent

    data class Reorder(val buttonLabel: String) : OrderDetailsIntent

    data class OpenMap(val geoCoordinates: GeoCoordinates) : OrderDetailsIntent

    data class SendOrderDetailsEvent(val order: Order) : OrderDetailsIntent

    object DismissPixAlert : OrderDetailsIntent

    object Retry : OrderDetailsIntent

    data class EditClick(
        val products: List<ProductListItem>?,
        val multiplier: String,
        val quantityUnit: String,
        val itemDot: String
    ) : OrderDetailsIntent
}
