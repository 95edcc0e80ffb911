package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage

// Fetch callback used while handling the list's load error
internal val ItemsFragment.listErrorRetryAction: (SearchProductsPage) -> Unit
    get() = this::onItemsFetch
