package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage

// Fetch callback used while handling an error
internal val ItemsFragment.errorRetryAction: (SearchProductsPage) -> Unit
    get() = this::onItemsFetch
