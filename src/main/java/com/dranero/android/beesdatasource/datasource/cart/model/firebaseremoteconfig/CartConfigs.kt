package com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs
import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * The cart key's configs: the cart's switches and how its order summary shows.
 */
data class CartConfigs(
    @SerializedName("minimumOrderDetailedMessageEnabled") val minimumOrderDetailedMessageEnabled: Boolean = false,
    @SerializedName("performPricingSimulationWhenCartIsEmpty") val performPricingSimulationWhenCartIsEmpty: Boolean = false,
    @SerializedName("hexaDsmEnabled") val hexaDsmEnabled: Boolean = false,
    @SerializedName("showTotalValueInCart") val showTotalValueInCart: Boolean = false,
    @SerializedName("composeEnabled") val composeEnabled: Boolean = false,
    @SerializedName("orderSummaryConfigs") val orderSummaryConfigs: OrderSummaryConfigs = OrderSummaryConfigs()
) : Configs
