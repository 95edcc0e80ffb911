/*
 * Serves the full-story configs by passing each call straight to the remote-config provider, with
 * no caching or mapping of its own.
 */
package com.dranero.android.beesdatasource.datasource.fullstory

import com.dranero.android.beesdatasource.datasource.fullstory.model.firebaseremoteconfig.FullStoryConfigs
import com.dranero.android.beesdatasource.datasource.fullstory.provider.firebaseremoteconfig.FullStoryFirebaseRemoteConfigProvider

class FullStoryRepositoryImpl(private val provider: FullStoryFirebaseRemoteConfigProvider) : FullStoryRepository {
    override fun getConfigs(): FullStoryConfigs = provider.getConfigs()
}
