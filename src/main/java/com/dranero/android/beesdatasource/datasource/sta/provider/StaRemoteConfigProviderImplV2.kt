/*
 * V2 STA remote configuration provider that extends the same Firebase remote-config base but
 * parses zones into the domain StaConfigs. It supplies only its key and its parse type.
 */
package com.dranero.android.beesdatasource.datasource.sta.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.sta.domain.StaConfigs
import com.dranero.android.beesdatasource.datasource.sta.model.StaEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StaRemoteConfigProviderImplV2 (firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<StaEndpoints, StaConfigs>(firebaseProvider), StaRemoteConfigProviderV2 {

    /**
     * The key comes from the interface companion, so code outside this class can refer to the same
     * constant.
     */
    override fun getKey() = StaRemoteConfigProviderV2.STA_CONFIGURATION_KEY_V2

    /**
     * The token matches the one in the first-version provider, but the import resolves StaConfigs
     * to the domain type, so zones parse as CountryData.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<StaEndpoints, StaConfigs>?>() {}.type
}
