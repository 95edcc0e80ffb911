/*
 * Points the shared remote-config reader at the payment-selection key and names the type to parse
 * it into, an EnvironmentConfiguration of PaymentMethodEndpoints and PaymentSelectionConfigs.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs.PaymentMethodEndpoints
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs.PaymentSelectionConfigs
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The payment-selection block of remote config.
 */
class PaymentMethodFirebaseRemoteConfigProvider(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<PaymentMethodEndpoints, PaymentSelectionConfigs>(firebaseRemoteConfigProvider) {

    override fun getKey(): String = PAYMENT_SELECTION_CONFIGURATION_KEY

    /**
     * An anonymous TypeToken subclass keeps the generic arguments that erasure would drop, so Gson
     * can build the nested endpoint and config classes instead of plain maps.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<PaymentMethodEndpoints, PaymentSelectionConfigs>?>() {}.type

    companion object {
        /**
         * The remote-config key this block is stored under.
         */
        const val PAYMENT_SELECTION_CONFIGURATION_KEY = "payment_selection_configuration"
    }
}
