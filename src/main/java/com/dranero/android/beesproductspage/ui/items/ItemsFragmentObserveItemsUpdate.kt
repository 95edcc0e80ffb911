package com.dranero.android.beesproductspage.ui.items

/**
 * Handles an [ItemsUpdate]; only [ItemsUpdate.ProductUpdated] is applied to the list.
 */
internal fun ItemsFragment.handleItemsUpdate(update: ItemsUpdate) {
    // Every other update kind falls through to Unit and is ignored.
    when (update) {
        is ItemsUpdate.ProductUpdated -> onProductUpdated(update.props, update.position)
        else -> Unit
    }
}
