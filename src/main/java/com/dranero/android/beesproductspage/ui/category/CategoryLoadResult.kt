/*
 * Sealed loading outcomes: either just a category name, which may be null, or a parent category
 * together with its child categories.
 */
package com.dranero.android.beesproductspage.ui.category

import com.dranero.android.beesdatasource.datasource.category.models.Category

sealed class CategoryLoadResult {
    data class CategoryNameLoaded(val categoryName: String?) : CategoryLoadResult()

    data class CategoriesLoaded(
        val parentCategory: Category,
        val categories: List<Category>
    ) : CategoryLoadResult()
}
