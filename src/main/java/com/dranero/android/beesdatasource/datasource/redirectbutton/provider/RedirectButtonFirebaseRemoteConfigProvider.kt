/*
 * Reads the redirect button's endpoints and configs from remote config through
 * ModuleFirebaseRemoteConfigProvider, which this class configures with the key and the Gson type.
 * It implements no interface of its own, so RedirectButtonRepository depends on this class
 * directly.
 */
package com.dranero.android.beesdatasource.datasource.redirectbutton.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.redirectbutton.models.RedirectButtonConfigs
import com.dranero.android.beesdatasource.datasource.redirectbutton.models.RedirectButtonEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RedirectButtonFirebaseRemoteConfigProvider(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<RedirectButtonEndpoints, RedirectButtonConfigs>(firebaseProvider) {

    override fun getKey(): String = REDIRECT_BUTTON_CONFIGURATION_KEY

    /**
     * The TypeToken subclass keeps the generic arguments that Gson needs to deserialize both
     * blocks into their own types.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<RedirectButtonEndpoints, RedirectButtonConfigs>?>() {}.type

    companion object {
        const val REDIRECT_BUTTON_CONFIGURATION_KEY = "redirect_button_configuration"
    }
}
