package com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * The payment-selection configs block of remote config: whether its HexaDsm list is on (the
 * legacy list otherwise), and the address at which its payment web view's page is done.
 */
class PaymentSelectionConfigs(
    @SerializedName("hexaDsmEnabled") val hexaDsmEnabled: Boolean = false,
    @SerializedName("paymentSelectionWebViewConfigs") val paymentSelectionWebViewConfigs: PaymentSelectionWebViewConfigs = PaymentSelectionWebViewConfigs()
) : Configs
