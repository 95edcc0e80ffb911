/*
 * Renders the breadcrumbs row of the category list and turns its taps into CategoryScreenEvent
 * values sent to the fragment's categoryViewModel. The class keeps only the fragment and reads
 * breadcrumbsData, storeId and categoryViewModel from it when the item composes, so it always uses
 * the fragment's current values.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsActions
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsProps
import com.dranero.android.browsecommons.compose.breadcrumbscomponent.BreadcrumbsComponent

/**
 * Lambda to render breadcrumbs item content
 */
internal class BreadcrumbsItemContent(
    private val fragment: CategoryFragmentCompose
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // When breadcrumbsData is null nothing is emitted for this item. A category tap sends
            // the store id, the tapped item and the whole breadcrumbs data captured here; the
            // callback's second argument is dropped.
            fragment.breadcrumbsData?.let { breadcrumbsData ->
                BreadcrumbsComponent(
                    breadCrumbsProps = BreadcrumbsProps(
                        data = breadcrumbsData,
                        actions = BreadcrumbsActions(
                            homeClicked = { selected, tileName, breadcrumbName ->
                                fragment.categoryViewModel.onEvent(
                                    CategoryScreenEvent.HomeBreadcrumbTapped(
                                        selected,
                                        tileName,
                                        breadcrumbName
                                    )
                                )
                            },
                            categoryClicked = { breadcrumbsItem, _ ->
                                fragment.categoryViewModel.onEvent(
                                    CategoryScreenEvent.CategoryBreadcrumbTapped(
                                        fragment.storeId,
                                        breadcrumbsItem,
                                        breadcrumbsData
                                    )
                                )
                            }
                        )
                    )
                )
            }
    }
}
