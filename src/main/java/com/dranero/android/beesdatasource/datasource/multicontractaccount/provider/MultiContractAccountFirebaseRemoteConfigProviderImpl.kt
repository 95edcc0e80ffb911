/*
 * Reads the multi-contract account key from Firebase Remote Config through the shared
 * ModuleFirebaseRemoteConfigProvider base, which gets the key name and the type to parse it into.
 * One instance serves as both the endpoints-and-configs provider and the
 * MultiContractFirebaseRepository switch, so both read the same key.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig.MultiContractAccountConfigs
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig.MultiContractAccountEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MultiContractAccountFirebaseRemoteConfigProviderImpl(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<MultiContractAccountEndpoints, MultiContractAccountConfigs>(firebaseRemoteConfigProvider),
    MultiContractAccountFirebaseRemoteConfigProvider, MultiContractFirebaseRepository {

    override fun getKey(): String = MULTI_CONTRACT_ACCOUNT_CONFIGURATION_KEY

    /**
     * The anonymous TypeToken subclass captures the full generic type at runtime, which a plain
     * class literal would lose to erasure, so Gson can fill EnvironmentConfiguration with the
     * multi-contract endpoint and config classes.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<MultiContractAccountEndpoints, MultiContractAccountConfigs>?>() {}.type

    override fun isMultiContractEnabled(): Boolean = getEnvironmentConfiguration().enabled

    companion object {
        const val MULTI_CONTRACT_ACCOUNT_CONFIGURATION_KEY = "multicontract_account_configuration"
    }
}
