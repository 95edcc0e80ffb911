package com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs

import com.google.gson.annotations.SerializedName

/**
 * The payment web view's block of the payment-selection configs: the page's address once paid.
 */
class PaymentSelectionWebViewConfigs(
    @SerializedName("successUrl") val successUrl: String = ""
)
