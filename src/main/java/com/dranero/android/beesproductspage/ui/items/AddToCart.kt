/*
 * Adds an item to the cart through the cart use case, then emits a product-added analytics event.
 * The event carries the returned cart id, the page's selected filters and an inventory count
 * converted to pallets, which falls back to 0.
 */
package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import unnamed.ProductAddedEventProps

suspend fun ItemsViewModel.addToCart(
    item: Item?,
    id: String,
    quantityAfterPalletization: Int,
    categoryName: String,
    position: Int?,
    trackingInfo: TrackingInfo
) {
    val type = item?.solutionType ?: StockControlType.NONE
    // The cart call runs before the event is built because its returned id becomes the event's
    // cartId.
    val cartItemId = cartUseCase.addItem(id, quantityAfterPalletization, item, categoryName, position)
    val safePosition = position ?: 0
    // A null item becomes an empty Item with NONE solution type, used as the event's product.
    val category = item ?: Item(solutionType = StockControlType.NONE)
    val eventProps = ProductAddedEventProps(
        product = category,
        productPosition = safePosition,
        trackingInfo = trackingInfo.copy(pageType = "Products", filters = selectedFilters),
        newQuantity = quantityAfterPalletization,
        inventoryCount = convertUnitToPallets.convert(type, quantityAfterPalletization, item) ?: 0L,
        categoryName = categoryName,
        cartId = cartItemId
    )

    eventChannel.emitProductAdded(eventProps)
}
