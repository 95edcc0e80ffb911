package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * The payment gateway's resources: a bank-transfer payment page and an online credit-card payment.
 */
class PaymentGatewayEndpoints(
    @SerializedName("endpointPaymentServiceGatewayBankTransfer") var endpointPaymentServiceGatewayBankTransfer: String,
    @SerializedName("endpointPaymentServiceGatewayCreditCard") var endpointPaymentServiceGatewayCreditCard: String
) : Endpoints
