/*
 * Read access to the full-story remote-config key's values as FullStoryConfigs.
 */
package com.dranero.android.beesdatasource.datasource.fullstory

import com.dranero.android.beesdatasource.datasource.fullstory.model.firebaseremoteconfig.FullStoryConfigs

interface FullStoryRepository {
    fun getConfigs(): FullStoryConfigs
}
