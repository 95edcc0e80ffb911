/*
 * Exposes customer-support configs by passing each property read straight to the remote-config
 * provider.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.repository

import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.CustomerSupportConfigs
import com.dranero.android.beesdatasource.datasource.customersupport.providers.CustomerSupportRemoteConfigProvider

class CustomerSupportRepositoryImpl(private val provider: CustomerSupportRemoteConfigProvider) :
    CustomerSupportRepository {

    /**
     * Nothing is cached, so every read calls the provider again.
     */
    override val configs: CustomerSupportConfigs
        get() = provider.getConfigs()
}
