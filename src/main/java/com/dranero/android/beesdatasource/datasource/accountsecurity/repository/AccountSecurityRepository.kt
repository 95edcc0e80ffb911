package com.dranero.android.beesdatasource.datasource.accountsecurity.repository

import com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig.AccountSecurityConfigs
import com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig.AccountSecurityEndpoints

/**
 * Whether the PIN-code account security is on, and its settings.
 */
interface AccountSecurityRepository {
    val isEnabled: Boolean
    val configs: AccountSecurityConfigs
    val endpoints: AccountSecurityEndpoints
}
