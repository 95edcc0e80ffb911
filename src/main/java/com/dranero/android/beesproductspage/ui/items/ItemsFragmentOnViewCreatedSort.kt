package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

// Applies a new sort with empty filters
internal val ItemsFragment.sortByObserver: (ShopexSortBy) -> Unit
    get() = {
        onSortSelect(ShopexFilters(), it)
    }
