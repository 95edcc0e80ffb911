/*
 * Exposes my-account configs by passing each property read straight to the remote-config provider.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.repository

import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.MyAccountConfigs
import com.dranero.android.beesdatasource.datasource.customersupport.providers.MyAccountFirebaseRemoteConfigProvider

class MyAccountRepositoryImpl(private val provider: MyAccountFirebaseRemoteConfigProvider) :
    MyAccountRepository {

    /**
     * The getter calls the provider on every access and keeps no stored copy.
     */
    override val configs: MyAccountConfigs
        get() = provider.getConfigs()
}
