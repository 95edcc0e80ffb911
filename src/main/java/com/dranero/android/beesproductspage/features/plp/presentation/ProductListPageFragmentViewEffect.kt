/*
 * Translates a PlpEvent into fragment-side work: refreshing sort and filter data, or navigating
 * through the details listener, product listener or FIFO-information use case. It is suspend, so
 * callers must invoke it from a coroutine.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import com.dranero.android.browsecommons.model.ProductDetailsParameters

private suspend fun ProductListPageFragment.handleViewEffect(event: PlpEvent) {
    when (event) {
        is PlpEvent.UpdateSortFilter -> updateSortFilter(
            isFirstPage = event.isFirstPage,
            sortFilterData = event.filterSortProperties
        )
        is PlpEvent.NavigateToProductDetailsPage -> {
            // Product id, regular flag and tracking info come from the event, while category id,
            // category name and referrer come from the fragment's own fields.
            detailsListener.navigateToDetails(
                    ProductDetailsParameters(
                        productId = event.productId,
                        categoryId = categoryId,
                        isRegular = event.isRegular,
                        trackingInfo = event.trackingInfo,
                        referrer = referrer,
                        categoryName = categoryName,
                    )
                )
            }
        is PlpEvent.NavigateToCart -> productListener.navigateToCart(this)
        is PlpEvent.NavigateToFilters -> {
            // This event is handled only through showOnce, which receives this fragment and the
            // product listener; no direct navigation to filters happens here.
            showFifoInformationUseCase.showOnce(this@handleViewEffect, productListener)
        }
        is PlpEvent.NavigateToHome -> {
            // Search opens inside the callback given to navigateHome, so it runs only if and when
            // that call invokes it.
            productListener.navigateHome {
                productListener.openSearch()
            }
        }
        is PlpEvent.NavigateToSearch -> {
            productListener.openSearch()
        }
        is PlpEvent.NavigateToItems -> productListener.navigateToItems(
            categoryId = event.categoryId,
            storeId = event.storeId,
            categoryName = event.categoryName,
            breadcrumbs = event.breadcrumbsData,
        )
        is PlpEvent.NavigateToCategory -> productListener.navigateToCategory(
            categoryId = event.categoryId,
            storeId = event.storeId,
            categoryName = event.categoryName,
            categoryLevel = event.categoryLevel,
            tileName = event.tileName,
            referrer = event.referrer,
            breadcrumbs = event.breadcrumbsData
        )
    }
}
