package com.dranero.android.beesdatasource.datasource.customersupport.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.MyAccountConfigs
import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.MyAccountEndpoints
import java.lang.reflect.Type
import unnamed.yrc

class MyAccountFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<MyAccountEndpoints, MyAccountConfigs>(firebaseProvider),
    MyAccountFirebaseRemoteConfigProvider {

    /**
     * Remote config entry for the my-account settings. Renaming it makes this provider read a
     * different entry.
     */
    override val key: String
        get() = "my_account_configuration"

    /**
     * A new anonymous subclass is created on each read. It keeps the nested generic arguments in
     * its superclass signature, which erasure would otherwise drop.
     */
    override val typeToken: Type
        get() = object : yrc<EnvironmentConfiguration<MyAccountEndpoints, MyAccountConfigs>>() {}.type
}
