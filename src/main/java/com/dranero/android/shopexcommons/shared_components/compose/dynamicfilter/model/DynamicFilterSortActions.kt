/*
 * Groups callbacks for filter and sort events; each one defaults to a no-op, so callers set only
 * the ones they need.
 */
package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import unnamed.DynamicFilterSortProps

/**
 * The default filterRedirectSlot discards the redirect callback it is handed, so by default that
 * callback is never invoked.
 */
data class DynamicFilterSortActions(
    val onFilterOpened: (DynamicFilterSortProps) -> Unit = {},
    val onSortOpened: (DynamicFilterSortProps) -> Unit = {},
    val onFilterClosed: (DynamicFilterSortProps) -> Unit = {},
    val onSortClosed: (DynamicFilterSortProps) -> Unit = {},
    val onAppliedFilter: (ShopexFilters) -> Unit = {},
    val onAppliedSort: (ShopexSortBy) -> Unit = {},
    val filterRedirectSlot: (onRedirectionPressed: () -> Unit) -> Unit = { _ -> }
)
