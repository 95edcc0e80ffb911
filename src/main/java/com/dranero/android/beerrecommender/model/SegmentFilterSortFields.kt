package com.dranero.android.beerrecommender.model

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

/**
 * Filter and sort selection of a recommendation segment.
 *
 * @param selectedFilters selected shopex filters
 * @param selectedSort selected shopex sort
 * @param totalItemCount total item count, if known
 */
data class SegmentFilterSortFields(
    val selectedFilters: ShopexFilters? = null,
    val selectedSort: ShopexSortBy? = null,
    val totalItemCount: Long? = null
)
