/*
 * Holds filter and sort callbacks, each a no-op by default; onApplied delivers the chosen filters
 * and sort together in one call.
 */
package com.dranero.android.shopexcommons.shared_components.compose.filtersort

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import unnamed.FilterSortProps
import unnamed.StabilityHolder

/**
 * As a data class, equality compares the lambda references, so building it with a new lambda
 * instance makes it unequal to an earlier copy.
 */
data class FilterSortActions(
    val openFilter: (FilterSortProps) -> Unit = {},
    val openSort: (FilterSortProps) -> Unit = {},
    val filterClicked: () -> Unit = {},
    val sortClicked: (String, String) -> Unit = { _, _ -> },

    val onApplied: (ShopexFilters, ShopexSortBy) -> Unit = { _, _ -> }
) : StabilityHolder()
