/*
 * Declares the single call through which customer-support remote-config settings are read as
 * CustomerSupportConfigs.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.providers

import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.CustomerSupportConfigs

interface CustomerSupportRemoteConfigProvider {
    fun getConfigs(): CustomerSupportConfigs
}
