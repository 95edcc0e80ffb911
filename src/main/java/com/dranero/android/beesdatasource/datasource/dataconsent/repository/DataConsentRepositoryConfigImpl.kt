/*
 * Adapts the remote-config provider to the repository interface, passing isEnabled straight
 * through with no caching or default of its own.
 */
package com.dranero.android.beesdatasource.datasource.dataconsent.repository

import com.dranero.android.beesdatasource.datasource.dataconsent.provider.DataConsentFirebaseRemoteConfigProvider

class DataConsentRepositoryConfigImpl(private val provider: DataConsentFirebaseRemoteConfigProvider) : DataConsentConfigRepository {
    override fun isEnabled(): Boolean = provider.isEnabled()
}
