/*
 * Binds the checkout block of remote config to its key and its generic type, so the shared module
 * provider can read CheckoutEndpoints and CheckoutConfigs from it.
 */
package com.dranero.android.beesdatasource.datasource.checkout.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.CheckoutConfigs
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.CheckoutEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The checkout block of remote config.
 */
class CheckoutFirebaseRemoteConfigProvider(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<CheckoutEndpoints, CheckoutConfigs>(firebaseRemoteConfigProvider) {

    override fun getKey(): String = CHECKOUT_CONFIGURATION_KEY

    /**
     * An anonymous TypeToken subclass keeps the generic arguments that erasure would otherwise
     * drop, which gives the full, nullable EnvironmentConfiguration type.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<CheckoutEndpoints, CheckoutConfigs>?>() {}.type

    companion object {
        const val CHECKOUT_CONFIGURATION_KEY = "checkout_configuration"
    }
}
