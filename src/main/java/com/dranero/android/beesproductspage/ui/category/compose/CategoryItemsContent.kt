/*
 * Renders one subcategory row of the lazy list, with a divider above the cell, and reports taps as
 * SubcategoryTapped events through the supplied onEvent callback.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import unnamed.CategoryListCellProps

/**
 * Lambda to render category item content
 */
internal class CategoryItemsContent(
    private val categories: List<CategoryListCellProps>,
    private val onEvent: (CategoryScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            Divider()
            // The event carries a one-based position, so tapping index 0 sends position 1.
            // categories[index] throws if index is outside the list.
            CategoryCellComponent(
                category = categories[index],
                onclick = {
                    onEvent(
                        CategoryScreenEvent.SubcategoryTapped(categories[index], index + 1)
                    )
                }
            )
    }
}
