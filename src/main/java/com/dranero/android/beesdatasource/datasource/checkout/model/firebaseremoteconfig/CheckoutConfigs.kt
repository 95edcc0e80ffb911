package com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * The checkout block of remote config.
 */
class CheckoutConfigs(
    @SerializedName("multiContractEnabled") var multiContractEnabled: Boolean = false
) : Configs

/**
 * @property orders the order service's resource of an account's orders of one cart.
 * @property ordersSameStore the order service's resource of orders of the current store's carts.
 */
class CheckoutEndpoints(
    @SerializedName("orders") var orders: String,
    @SerializedName("ordersSameStore") var ordersSameStore: String
) : Endpoints
