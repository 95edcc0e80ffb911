/*
 * Bundles the cart and general configuration objects with a separate multi-contract switch so they
 * can be passed around as one value.
 */
package com.dranero.android.cart.entity.remoteconfig

import com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig.CartConfigs
import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs

data class RemoteFlags(
    val cartConfigs: CartConfigs,
    val generalConfigs: GeneralConfigs,
    val multiContractEnabled: Boolean
)
