/*
 * Feeds paged category cell data into a paging list component and tells it how to build each
 * CategoryListCell view and compare items.
 */
package com.dranero.android.beesproductspage.ui.category

import com.dranero.android.browsecommons.shared_components.paging.generic.PagingComponent
import unnamed.CategoryDiffCallback
import unnamed.CategoryListCell
import unnamed.CategoryListCellProps
import unnamed.CategoryListCellStyle
import androidx.paging.PagingData

internal suspend fun CategoryFragment.submitItems(
    list: PagingComponent<CategoryListCell, CategoryListCellProps, CategoryListCellAction, CategoryListCellStyle, CategoryDiffCallback>,
    items: PagingData<CategoryListCellProps>
) {
    // This call suspends, so callers need a coroutine. The fragment's headerView is passed along,
    // and the last argument is null.
    list.submitWithHeaderFooter(
        items,
        { context, attrs, defStyleAttr -> CategoryListCell(context, attrs, defStyleAttr) },
        { CategoryDiffCallback() },
        headerView,
        null
    )
}
