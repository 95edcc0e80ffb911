/*
 * Contract for reading the configs block of the full-story remote-config key.
 */
package com.dranero.android.beesdatasource.datasource.fullstory.provider.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.fullstory.model.firebaseremoteconfig.FullStoryConfigs

interface FullStoryFirebaseRemoteConfigProvider {
    fun getConfigs(): FullStoryConfigs
}
