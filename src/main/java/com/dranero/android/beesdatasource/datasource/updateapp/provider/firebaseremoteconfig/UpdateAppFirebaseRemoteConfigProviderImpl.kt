/*
 * Supplies the update-app settings from Firebase Remote Config by plugging a key and a Gson type
 * into the shared ModuleFirebaseRemoteConfigProvider base. It passes the
 * FirebaseRemoteConfigProvider to that base and overrides getKey and getTypeToken, which name the
 * entry and describe the shape to parse it into.
 */
package com.dranero.android.beesdatasource.datasource.updateapp.provider.firebaseremoteconfig

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.updateapp.model.firebaseremoteconfig.UpdateAppConfigs
import com.dranero.android.beesdatasource.datasource.updateapp.model.firebaseremoteconfig.UpdateAppEndpoints
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class UpdateAppFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<UpdateAppEndpoints, UpdateAppConfigs>(firebaseProvider),
    UpdateAppFirebaseRemoteConfigProvider {

    /**
     * Remote config key that names this module's entry.
     */
    override fun getKey(): String = "update_app_configuration"

    override fun getTypeToken(): Type {
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, so the returned
        // Type is EnvironmentConfiguration of UpdateAppEndpoints and UpdateAppConfigs rather than
        // an erased raw type.
        return object :
            TypeToken<EnvironmentConfiguration<UpdateAppEndpoints, UpdateAppConfigs>?>() {}.type
    }
}
