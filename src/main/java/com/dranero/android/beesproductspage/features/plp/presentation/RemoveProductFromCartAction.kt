/*
 * Removes one product from the cart by calling the cart use case and zeroing its local quantity,
 * then tracks the removal with the quantity held before removal and its price.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import unnamed.ProductRemovedEventProps
import unnamed.getQuantityOrZero

internal suspend fun ProductListViewModel.removeProductFromCartAction(
    props: ProductCellProps<Item>,
    id: String,
    position: Int
) {
    val item = props.getItem()
    // Captured before the local entry is zeroed, so the event reports the quantity that was
    // removed.
    val currentQuantity = cartQuantities.getQuantityOrZero(id)

    cartUseCase.removeCartItem(id)

    // Set the local quantity of the removed product to zero
    cartQuantities[id] = 0

    val solutionType = item.solutionType
    val segment = itemsSegment
    val referrer = trackingInfo.referrer
    val priceValue = stockInfoUseCase.getPriceInUnits(
        type = solutionType,
        quantity = currentQuantity,
        item = item
    ) ?: 0L
    val categoryName = categoryName
    segment.trackProductRemoved(
        event = ProductRemovedEventProps(
            product = item,
            position = position,
            cartSource = "Products",
            referrer = referrer,
            quantity = currentQuantity,
            valueInCents = priceValue,
            categoryName = categoryName,
            null
        )
    )
    // Remove product from adding to cart
    if (addingToCartFlags[id] == true) addingToCartFlags[id] = false
}
