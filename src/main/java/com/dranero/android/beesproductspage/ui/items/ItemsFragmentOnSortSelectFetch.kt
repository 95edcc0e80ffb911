package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage

// Fetch callback used when a sort is selected
internal val ItemsFragment.onSortSelectFetch: (SearchProductsPage) -> Unit
    get() = this::onItemsFetch
