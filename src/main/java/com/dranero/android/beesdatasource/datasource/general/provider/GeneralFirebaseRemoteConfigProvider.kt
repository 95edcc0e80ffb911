/*
 * Contract for reading the configs block of the general remote-config key.
 */
package com.dranero.android.beesdatasource.datasource.general.provider

import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs

interface GeneralFirebaseRemoteConfigProvider {
    fun getConfigs(): GeneralConfigs
}
