/*
 * Declares one call that reads the my-account remote-config settings as MyAccountConfigs.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.providers

import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.MyAccountConfigs

interface MyAccountFirebaseRemoteConfigProvider {
    fun getConfigs(): MyAccountConfigs
}
