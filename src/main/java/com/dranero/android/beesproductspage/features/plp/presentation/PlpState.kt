/*
 * Models the product list screen as exactly one of five states. These are loading, empty, failed
 * with a throwable, a loaded product list with display flags, or a signed web URL.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.compose.pagingcomponent.PagingButtonState
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import unnamed.FilterSortProperties

/**
 * `isFilterPageVisible` defaults to false in the base class. Only `Success` overrides it and
 * passes it up, so every other state reports false.
 */
internal sealed class PlpState(open val isFilterPageVisible: Boolean = false) {
    object Loading: PlpState()
    object Empty: PlpState()
    data class Error(val throwable: Throwable): PlpState()

    /**
     * `products` is a Compose `SnapshotStateList`, so readers can observe edits to it in place.
     * `copy()` and equality use that same list instance rather than a snapshot of its items.
     */
    data class Success(
        val categoryName: String? = null,
        val products: SnapshotStateList<ProductCellProps<Item>>,
        val palletizationEnabled: Boolean = false,
        val footerState: PagingButtonState,
        val headerImageUrl: String? = null,
        val hasPalletizationTab:Boolean = false,
        val totalItems: Int? = null,
        val filterSortProperties: FilterSortProperties? = null,
        val emptyListWithFilters: Boolean = false,
        val isDynamicFilterEnabled: Boolean = false,
        override val isFilterPageVisible: Boolean = false,
        val isFifoList: Boolean = false,
        val isVatLabelEnabled: Boolean = false,
        val isVariantAlertEnabled: Boolean = false,
        val isRegisterAlertEnabled: Boolean = false,
        val storeDisplayName: String? = null,
        val storeThumbnailUrl: String? = null
    ): PlpState(isFilterPageVisible)

    /**
     * Carries only the signed URL and no product data.
     */
    data class WebExclusives(val signedUrl: String): PlpState()
}
