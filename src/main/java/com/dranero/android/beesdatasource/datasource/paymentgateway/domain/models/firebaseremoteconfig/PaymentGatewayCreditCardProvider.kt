package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Where the online credit-card payment sends the user back to, after a payment and after a cancel.
 */
class PaymentGatewayCreditCardProvider(
    @SerializedName("successUrl") var successUrl: String? = null,
    @SerializedName("cancelUrl") var cancelUrl: String? = null
)
