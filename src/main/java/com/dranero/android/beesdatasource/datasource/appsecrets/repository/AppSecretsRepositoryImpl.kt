/*
 * Hands each getConfigs call straight to the remote-config provider, adding no caching or defaults
 * of its own.
 */
package com.dranero.android.beesdatasource.datasource.appsecrets.repository

import com.dranero.android.beesdatasource.datasource.appsecrets.models.AppSecretsConfigs
import com.dranero.android.beesdatasource.datasource.appsecrets.providers.AppSecretsFirebaseRemoteConfigProvider

class AppSecretsRepositoryImpl(private val provider: AppSecretsFirebaseRemoteConfigProvider) : AppSecretsRepository {
    override fun getConfigs(): AppSecretsConfigs = provider.getConfigs()
}
