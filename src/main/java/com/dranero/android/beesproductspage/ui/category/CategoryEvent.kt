/*
 * Sealed set of inputs a category screen can raise: its creation with navigation arguments, taps
 * on show-all or a subcategory, retry and back.
 */
package com.dranero.android.beesproductspage.ui.category

import unnamed.CategoryListCellProps

sealed class CategoryEvent {

    /**
     * Only categoryName and categoryId are required; store, level, tile and referrer may each be
     * null.
     */
    data class OnCreated(
        val categoryName: String,
        val categoryId: String,
        val storeId: String?,
        val categoryLevel: String?,
        val tileName: String?,
        val referrer: String?,
    ): CategoryEvent()

    data class OnShowAllTapped(val buttonLabel: String): CategoryEvent()
    data class OnSubcategoryTapped(val props: CategoryListCellProps, val position: Int) : CategoryEvent()
    object RetryClicked : CategoryEvent()
    object BackClicked : CategoryEvent()
}
