/*
 * The gateway's configs block of remote config, read by Gson, holding the credit-card return
 * addresses under creditCard.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

class PaymentGatewayConfigs(
    @SerializedName("creditCard") var creditCard: PaymentGatewayCreditCardProvider
) : Configs
