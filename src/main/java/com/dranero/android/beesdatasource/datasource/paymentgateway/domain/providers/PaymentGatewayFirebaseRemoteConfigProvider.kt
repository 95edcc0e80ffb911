/*
 * Gives the payment gateway its two remote-config blocks: the endpoint addresses the service posts
 * to and the credit-card configs.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers

import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig.PaymentGatewayConfigs
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig.PaymentGatewayEndpoints

interface PaymentGatewayFirebaseRemoteConfigProvider {
    fun getEndpoints(): PaymentGatewayEndpoints
    fun getConfigs(): PaymentGatewayConfigs
}
