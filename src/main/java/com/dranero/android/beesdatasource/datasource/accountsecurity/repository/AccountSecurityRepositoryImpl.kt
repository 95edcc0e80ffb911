/*
 * Exposes the account security on/off flag, configs and endpoints by reading them from the remote
 * config provider, and stores nothing itself.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.repository

import com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig.AccountSecurityConfigs
import com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig.AccountSecurityEndpoints
import com.dranero.android.beesdatasource.datasource.accountsecurity.provider.AccountSecurityFirebaseRemoteConfigProvider

internal class AccountSecurityRepositoryImpl(
    private val firebaseRemoteConfigProvider: AccountSecurityFirebaseRemoteConfigProvider
) : AccountSecurityRepository {
    /**
     * Each custom getter reads the provider again on every access, so two reads can differ if the
     * provider's values change in between.
     */
    override val isEnabled: Boolean
        get() = firebaseRemoteConfigProvider.isEnabled
    override val configs: AccountSecurityConfigs
        get() = firebaseRemoteConfigProvider.getConfigs()
    override val endpoints: AccountSecurityEndpoints
        get() = firebaseRemoteConfigProvider.getEndpoints()
}
