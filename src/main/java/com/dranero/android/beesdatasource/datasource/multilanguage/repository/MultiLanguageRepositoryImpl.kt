/*
 * Exposes multi-language endpoints and configs by passing each call straight to the injected
 * remote-config provider, with no caching or transformation, so every call reflects what the
 * provider currently returns.
 */
package com.dranero.android.beesdatasource.datasource.multilanguage.repository

import com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig.MultiLanguageConfigs
import com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig.MultiLanguageEndpoints
import com.dranero.android.beesdatasource.datasource.multilanguage.providers.MultiLanguageFirebaseRemoteConfigProvider

class MultiLanguageRepositoryImpl(
    private val firebaseRemoteConfigProvider: MultiLanguageFirebaseRemoteConfigProvider
) : MultiLanguageRepository {
    override fun getEndpoints(): MultiLanguageEndpoints = firebaseRemoteConfigProvider.getEndpoints()
    override fun getConfigs(): MultiLanguageConfigs = firebaseRemoteConfigProvider.getConfigs()
}
