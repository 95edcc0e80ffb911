/*
 * Declares reading the update-app policy from remote config as UpdateAppConfigs.
 */
package com.dranero.android.beesdatasource.datasource.updateapp.provider.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.updateapp.model.firebaseremoteconfig.UpdateAppConfigs

interface UpdateAppFirebaseRemoteConfigProvider {
    fun getConfigs(): UpdateAppConfigs
}
