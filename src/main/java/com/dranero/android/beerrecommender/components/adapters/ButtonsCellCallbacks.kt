package com.dranero.android.beerrecommender.components.adapters

import com.dranero.android.beerrecommender.data.model.ASItemModel

/**
 * What a classic card's quantity editor tells its cell: an interaction to log, a quantity set (the
 * price and messages follow it), the quantity down to zero, the item to take off the carousel, the
 * add button pressed.
 */
data class ButtonsCellCallbacks(
    val logQuantityInteraction: (String) -> Unit = {},
    val callbackOfMethodsAfterSetCurrentQuantity: () -> Unit = {},
    val callbackOfMethodsOfDisable: () -> Unit = {},
    val removeItemFromCarousel: () -> Unit = {},
    val onAddButtonClickListener: (ASItemModel) -> Unit = {}
)
