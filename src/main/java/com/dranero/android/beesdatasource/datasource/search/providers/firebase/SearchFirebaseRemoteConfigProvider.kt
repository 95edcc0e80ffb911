/*
 * Contract for reading the search module's remote config: its settings and its endpoint paths, as
 * parsed objects.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.firebase

import com.dranero.android.beesdatasource.datasource.search.model.firebase.SearchConfigs
import com.dranero.android.beesdatasource.datasource.search.model.firebase.SearchEndpoints

interface SearchFirebaseRemoteConfigProvider {
    fun getConfigs(): SearchConfigs
    fun getEndpoints(): SearchEndpoints
}
