package com.dranero.android.beesdatasource.datasource.search.providers.firebase

import com.dranero.android.beesdatasource.datasource.search.model.firebase.SearchConfigs

interface SearchFirebaseRemoteConfigProvider {
    fun getConfigs(): SearchConfigs
}
