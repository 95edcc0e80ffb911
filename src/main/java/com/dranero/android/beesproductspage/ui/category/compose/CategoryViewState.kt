/*
 * Holds the state of the category screen in one immutable value; every property has a default, so
 * CategoryViewState() means loading, with no categories and no next page.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import unnamed.CategoryListCellProps

/**
 * Only toString is overridden; equals, hashCode and copy still use all nine properties.
 */
data class CategoryViewState(
    val stateType: CategoryScreenState = CategoryScreenState.LoadingState,
    val categoryName: String = "",
    val categories: List<CategoryListCellProps> = emptyList(),
    val storeThumbnailUrl: String? = null,
    val storeDisplayName: String? = null,
    val vendorIds: List<String>? = null,
    val showAllEnabled: Boolean = true,
    val loadingNewPage: Boolean = false,
    val hasNextPage: Boolean = false
) {
    // Keeps the "ViewState" label in the string form
    override fun toString(): String =
        "ViewState(stateType=$stateType, categoryName=$categoryName, categories=$categories, " +
            "storeThumbnailUrl=$storeThumbnailUrl, storeDisplayName=$storeDisplayName, vendorIds=$vendorIds, " +
            "showAllEnabled=$showAllEnabled, loadingNewPage=$loadingNewPage, hasNextPage=$hasNextPage)"
}
