package com.dranero.android.beesdatasource.datasource.search.model

/**
 * @property haveItemsInOtherStores whether the query matches products of stores other than the current one.
 */
data class SearchDetails(val haveItemsInOtherStores: Boolean? = null)
