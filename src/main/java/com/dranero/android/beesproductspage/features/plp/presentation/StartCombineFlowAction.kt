/*
 * Rebuilds the product list after a cart update. It first syncs local cart quantities from the
 * cart items, then remaps each displayed product into compose props with its local and cart
 * quantities and pending add-to-cart flag. Finally it publishes a full Success state built from
 * the view model's current fields.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import unnamed.getQuantityOrZero

internal suspend fun ProductListViewModel.startCombineFlowAction(
    cartItems: List<CartItem>,
    cartQuantityMap: Map<String, Int>,
    currentProducts: SnapshotStateList<Item>,
    isFlagged: Boolean
) {
    // The sync runs before the empty check, so quantities update even when no products are shown.
    callSyncCartQuantities(cartItems = cartItems)
    if (currentProducts.isEmpty()) return
    // An id absent from addingToCartFlags, or mapped to null, counts as not waiting to be added.
    val updatedProducts = currentProducts.map {
        this.productMapper.toComposeProps(
            product = it,
            quantity = cartQuantities.getQuantityOrZero(it.id),
            isTrackingIn = isFlagged,
            cartQuantity = cartQuantityMap.getQuantityOrZero(it.id),
            hasMoreStock = hasMoreStock,
            isWaitingAddToCart = this.addingToCartFlags[it.id] == true
        )
    }.toMutableStateList()
    // productCells and the Success content share one list instance.
    productCells = updatedProducts
    mutableViewState.value = PlpState.Success(
        categoryName = categoryName,
        content = updatedProducts,
        showPalletShelf = palletsRepository.observeShowPalletShelf().value,
        pagingProps = getPagingProps(currentPage, totalItems),
        headerImageUrl = categoryImageUrl,
        isComboFlowActivated = isCombineFlowActive,
        totalItems = totalItems,
        facets = facets,
        isDynamicFilterEnabled = this.isDynamicFilterEnabled,
        isFilterDialogOpen = isFilterSheetOpen,
        shouldShowRegularList = hasRegularProducts,
        isPalletsEnabled = isPalletsEnabled,
        isCartVisible = isCartVisible,
        isStoreInfoVisible = isStoreInfoVisible,
        storeName = storeDisplayName,
        storeIconThumbPath = storeThumbnailUrl
    )
}
