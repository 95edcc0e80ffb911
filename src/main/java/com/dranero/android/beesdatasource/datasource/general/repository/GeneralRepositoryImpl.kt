/*
 * Serves the general configs by passing each call straight to the general remote-config provider,
 * adding no caching or mapping.
 */
package com.dranero.android.beesdatasource.datasource.general.repository

import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs
import com.dranero.android.beesdatasource.datasource.general.provider.GeneralFirebaseRemoteConfigProvider

class GeneralRepositoryImpl(private val provider: GeneralFirebaseRemoteConfigProvider) : GeneralRepository {
    override fun getConfigs(): GeneralConfigs = provider.getConfigs()
}
