/*
 * Contract for sending the shopping list screens' analytics events, one suspend call per event,
 * each with its own parameter object.
 */
package com.dranero.android.shoppinglist.data.tracking

import com.dranero.android.shoppinglist.data.models.tracking.AddAllProductsParams
import com.dranero.android.shoppinglist.data.models.tracking.ButtonClickedParams
import com.dranero.android.shoppinglist.data.models.tracking.DragAndDropParams
import com.dranero.android.shoppinglist.data.models.tracking.ProductAddedParams
import com.dranero.android.shoppinglist.data.models.tracking.ProductListViewedParams
import com.dranero.android.shoppinglist.data.models.tracking.QuantityInteractionParams

/** The shopping list's Segment events; each gives null when no tracker is available. */
interface ShoppingListSegmentTracker {
    /**
     * These are suspend functions, so callers need a coroutine. Every method has the same shape:
     * it takes only its event's parameters and returns Unit or null.
     */
    suspend fun trackAddAllProducts(params: AddAllProductsParams): Unit?
    suspend fun trackButtonClicked(params: ButtonClickedParams): Unit?
    suspend fun trackDragAndDrop(params: DragAndDropParams): Unit?
    suspend fun trackProductAdded(params: ProductAddedParams): Unit?
    suspend fun trackProductListViewed(params: ProductListViewedParams): Unit?
    suspend fun trackQuantityInteraction(params: QuantityInteractionParams): Unit?
}
