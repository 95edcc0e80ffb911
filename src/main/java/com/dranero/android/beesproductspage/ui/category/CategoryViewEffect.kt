/*
 * One-off outcomes for the category screen: navigating to subcategories or to a product list with
 * the arguments each needs, configuring the show-all view, and setting the title.
 */
package com.dranero.android.beesproductspage.ui.category

sealed class CategoryViewEffect {
    data class NavigateToSubcategories(
        val categoryName: String?,
        val categoryId: String,
        val storeId: String?,
        val categoryLevel: String?,
        val tileName: String?,
        val referrer: String?
    ) : CategoryViewEffect()

    data class NavigateToProductList(
        val categoryName: String?,
        val categoryId: String,
        val storeId: String?
    ) : CategoryViewEffect()

    /**
     * By default the category name is hidden and its text is empty.
     */
    data class RenderShowAllView(
        val showCategoryName: Boolean = false,
        val categoryNameToShow: String = ""
    ) : CategoryViewEffect()

    data class RenderTitle(
        val categoryName: String?
    ) : CategoryViewEffect()
}
