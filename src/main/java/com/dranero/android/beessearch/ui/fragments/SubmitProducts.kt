package com.dranero.android.beessearch.ui.fragments

import androidx.paging.PagingData

import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.browsecommons.shared_components.ProductCellProps

/** Hands each new page of found products to the fragment's adapter, if there is one. */
internal class SubmitProducts(
    private val searchFragment: SearchFragment
) : suspend (PagingData<ProductCellProps<SearchProduct>>) -> Unit {

    override suspend fun invoke(products: PagingData<ProductCellProps<SearchProduct>>) {
        // With no adapter the page is dropped, not queued, so it is never delivered to an adapter
        // set later.
        searchFragment.adapter?.submitData(products)
    }
}
