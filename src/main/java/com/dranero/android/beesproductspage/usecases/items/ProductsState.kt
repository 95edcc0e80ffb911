/*
 * Closed set of product search load states: idle, loading, a loaded results page, or an error
 * whose cause may be null.
 */
package com.dranero.android.beesproductspage.usecases.items

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage

sealed class ProductsState {

    object Loading : ProductsState()

    data class Success(val products: SearchProductsPage) : ProductsState()

    data class Error(val throwable: Throwable?) : ProductsState()

    object Idle : ProductsState()
}
