/*
 * Ties the shared remote-config reader to the credit block. The key names the block, and the type
 * token lets the provider deserialize it as EnvironmentConfiguration of CreditEndpoints and
 * CreditConfigs. CreditRepositoryImpl and CreditWebviewRepositoryImpl read endpoints and configs
 * through it on each call.
 */
package com.dranero.android.beesdatasource.datasource.credit.data

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig.CreditConfigs
import com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig.CreditEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The remote-config block `credit_configuration` of the environment. */
class CreditFirebaseRemoteConfigProvider(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<CreditEndpoints, CreditConfigs>(firebaseRemoteConfigProvider) {

    override fun getKey(): String = CREDIT_CONFIGURATION_KEY

    /**
     * The anonymous TypeToken subclass keeps the generic arguments that erasure would otherwise
     * drop.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<CreditEndpoints, CreditConfigs>?>() {}.type

    companion object {
        /**
         * A public constant, readable as
         * CreditFirebaseRemoteConfigProvider.CREDIT_CONFIGURATION_KEY.
         */
        const val CREDIT_CONFIGURATION_KEY = "credit_configuration"
    }
}
