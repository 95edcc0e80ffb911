package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage

// Second fetch callback used while handling an error
internal val ItemsFragment.secondErrorRetryAction: (SearchProductsPage) -> Unit
    get() = this::onItemsFetch
