package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

/**
 * Interest the service charges on the order: for the payment method and for the delivery.
 */
data class Interest(
    @SerializedName("paymentMethodDetail") val paymentMethodDetail: InterestDetail? = null,
    @SerializedName("interestDetail") val interestDetail: InterestDetail? = null
)

data class InterestDetail(
    @SerializedName("value") val value: Double = 0.0,
    @SerializedName("maximumOrderTotal") val maximumOrderTotal: Double? = null
)
