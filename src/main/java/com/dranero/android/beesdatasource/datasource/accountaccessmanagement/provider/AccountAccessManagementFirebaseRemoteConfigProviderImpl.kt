/*
 * Names the access-management remote-config key and its Gson type for the shared
 * ModuleFirebaseRemoteConfigProvider base, which reads and parses the block. getEndpoints is not
 * declared here, so it comes from that base class.
 */
package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AccountAccessManagementConfigs
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AccountAccessManagementEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AccountAccessManagementFirebaseRemoteConfigProviderImpl(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<AccountAccessManagementEndpoints, AccountAccessManagementConfigs>(firebaseRemoteConfigProvider),
    AccountAccessManagementFirebaseRemoteConfigProvider {

    /**
     * The remote-config key whose environment block holds the authorization endpoint and the
     * enabled flag.
     */
    override fun getKey(): String = ACCOUNT_ACCESS_MANAGEMENT_CONFIGURATION_KEY

    /**
     * The token carries both type arguments, so Gson builds typed endpoints and configs objects
     * instead of maps.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<AccountAccessManagementEndpoints, AccountAccessManagementConfigs>?>() {}.type

    /**
     * Reads only the block's enabled flag; the configs class has no fields.
     */
    override fun isEnabled(): Boolean = getEnvironmentConfiguration().enabled

    companion object {
        const val ACCOUNT_ACCESS_MANAGEMENT_CONFIGURATION_KEY = "account_access_management_configuration"
    }
}
