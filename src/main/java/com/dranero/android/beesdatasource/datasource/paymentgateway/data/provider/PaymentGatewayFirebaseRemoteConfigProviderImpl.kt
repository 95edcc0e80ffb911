/*
 * Supplies the base remote config provider with the key and Gson type needed to read the payment
 * gateway's endpoints and configs. The base class does the fetching and parsing. This subclass
 * only names which remote config entry to read and what shape to deserialize it into.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig.PaymentGatewayConfigs
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig.PaymentGatewayEndpoints
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers.PaymentGatewayFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class PaymentGatewayFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider,
) : ModuleFirebaseRemoteConfigProvider<PaymentGatewayEndpoints, PaymentGatewayConfigs>(
    firebaseProvider
),
    PaymentGatewayFirebaseRemoteConfigProvider {
    /**
     * Name of the remote config entry that holds the payment gateway configuration.
     */
    override fun getKey(): String {
        return "payment_gateway_configuration"
    }

    /**
     * An anonymous TypeToken subclass keeps the full generic type (endpoints and configs, marked
     * nullable) at runtime despite type erasure, so Gson can build the nested types correctly.
     */
    override fun getTypeToken(): Type {
        return object :
            TypeToken<EnvironmentConfiguration<PaymentGatewayEndpoints, PaymentGatewayConfigs>?>() {}.type
    }
}
