package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage

/**
 * Fetch callback used when a filter is selected.
 */
internal val ItemsFragment.onFilterSelectFetch: (SearchProductsPage) -> Unit
    get() = this::onItemsFetch
