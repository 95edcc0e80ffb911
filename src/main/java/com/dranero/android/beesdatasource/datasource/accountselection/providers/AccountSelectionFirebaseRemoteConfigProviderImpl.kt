/*
 * Names the account-selection remote-config key and its Gson type for the shared
 * ModuleFirebaseRemoteConfigProvider base. That base reads the block for the app's environment,
 * and it supplies getEndpoints and getConfigs, which this class does not declare.
 */
package com.dranero.android.beesdatasource.datasource.accountselection.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountselection.model.AccountSelectionConfigs
import com.dranero.android.beesdatasource.datasource.accountselection.model.AccountSelectionEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AccountSelectionFirebaseRemoteConfigProviderImpl(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<AccountSelectionEndpoints, AccountSelectionConfigs>(firebaseRemoteConfigProvider),
    AccountSelectionFirebaseRemoteConfigProvider {

    /**
     * The remote-config key whose environment block holds the accounts endpoint, the
     * merge-accounts switch and the projection list.
     */
    override fun getKey(): String = ACCOUNT_SELECTION_CONFIGURATION_KEY

    /**
     * The full generic type lets Gson build AccountSelectionEndpoints and AccountSelectionConfigs
     * rather than untyped maps. A missing block yields the empty EnvironmentConfiguration, not an
     * error.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<AccountSelectionEndpoints, AccountSelectionConfigs>?>() {}.type

    companion object {
        const val ACCOUNT_SELECTION_CONFIGURATION_KEY = "account_selection_configuration"
    }
}
