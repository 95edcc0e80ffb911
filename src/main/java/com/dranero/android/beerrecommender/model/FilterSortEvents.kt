package com.dranero.android.beerrecommender.model

import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy

/** A filter or a sort chosen on the filter and sort pages, with the text that names it. */
sealed class FilterSortEvents {
    data class OnFilterChanged(val shopexFilters: ShopexFilters?, val selectedFilterText: String?) : FilterSortEvents()
    data class OnSortChanged(val shopexSortBy: ShopexSortBy?, val selectedSortByText: String?) : FilterSortEvents()
}
