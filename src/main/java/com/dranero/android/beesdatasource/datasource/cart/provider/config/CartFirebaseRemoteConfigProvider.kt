/*
 * Declares the cart's remote-config lookups: the cart service's URLs, and the cart switches with
 * their order-summary settings.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.config

import com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig.CartConfigs
import com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig.CartEndpoints

interface CartFirebaseRemoteConfigProvider {
    fun getEndpoints(): CartEndpoints
    fun getConfigs(): CartConfigs
}
