/*
 * Binds the shared module remote-config provider to the cart by supplying the key and the Gson
 * type that the base class works with. getEndpoints and getConfigs are inherited from that base
 * class, since nothing here defines them.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.config

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig.CartConfigs
import com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig.CartEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CartFirebaseRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<CartEndpoints, CartConfigs>(firebaseProvider), CartFirebaseRemoteConfigProvider {

    override fun getKey(): String = CART_CONFIGURATION_KEY

    /**
     * An anonymous TypeToken subclass keeps the generic arguments at runtime, which type erasure
     * would otherwise lose, so Gson can build EnvironmentConfiguration with CartEndpoints and
     * CartConfigs.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<CartEndpoints, CartConfigs>?>() {}.type

    companion object {
        const val CART_CONFIGURATION_KEY = "cart_configuration"
    }
}
