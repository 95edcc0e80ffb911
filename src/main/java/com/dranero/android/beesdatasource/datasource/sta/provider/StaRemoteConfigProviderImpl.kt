/*
 * First-version STA remote configuration provider that extends the shared Firebase remote-config
 * base with StaEndpoints and the model StaConfigs. It supplies only its key and its parse type.
 */
package com.dranero.android.beesdatasource.datasource.sta.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.sta.model.StaConfigs
import com.dranero.android.beesdatasource.datasource.sta.model.StaEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StaRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
        ModuleFirebaseRemoteConfigProvider<StaEndpoints, StaConfigs>(firebaseProvider), StaRemoteConfigProvider {

    /**
     * The V2 provider uses a different key constant.
     */
    override fun getKey() = "sta_configuration"

    /**
     * An anonymous TypeToken subclass keeps the generic arguments that erasure would drop, so Gson
     * can build EnvironmentConfiguration with StaEndpoints and StaConfigs.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<StaEndpoints, StaConfigs>?>() {}.type
}
