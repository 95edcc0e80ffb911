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
) : @Composable (LazyItemScope.() -> Unit) {
    /**
     * Renders nothing when the fragment has no breadcrumbs data, so the item takes no space.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
            // The sub-category event carries this captured breadcrumbsData along with the store id
            // and the tapped item; the second callback argument is ignored.
            fragment.breadcrumbsData?.let { breadcrumbsData ->
                BreadcrumbsComponent(
                    props = BreadcrumbsProps(
                        breadcrumbData = breadcrumbsData,
                        actions = BreadcrumbsActions(
                            onClickedHome = { selected, tileName, breadcrumbName ->
                                fragment.categoryViewModel.onEvent(
                                    CategoryIntentsCompose.Event.HomeBreadcrumbTapped(
                                        selected,
                                        tileName,
                                        breadcrumbName
                                    )
                                )
                            },
                            onClickedSubCategory = { breadcrumbsItem, _ ->
                                fragment.categoryViewModel.onEvent(
                                    CategoryIntentsCompose.Event.CategoryBreadcrumbTapped(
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
