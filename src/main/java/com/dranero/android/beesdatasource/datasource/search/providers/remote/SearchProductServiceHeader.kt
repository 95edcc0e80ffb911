package com.dranero.android.beesdatasource.datasource.search.providers.remote

/**
 * The headers of a search request.
 */
internal interface SearchProductServiceHeader {
    fun toMap(): Map<String, String>
}
