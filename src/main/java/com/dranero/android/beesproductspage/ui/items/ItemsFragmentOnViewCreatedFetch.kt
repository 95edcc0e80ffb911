package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage

// Fetch callback used when the view is created
internal val ItemsFragment.onViewCreatedFetch: (SearchProductsPage) -> Unit
    get() = this::onItemsFetch
