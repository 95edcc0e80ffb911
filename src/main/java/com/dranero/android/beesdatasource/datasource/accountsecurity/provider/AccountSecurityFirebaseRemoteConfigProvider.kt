/*
 * An internal contract for the account-security remote-config block: its on flag, its configs and
 * its endpoints, the last of which has no fields.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.provider

import com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig.AccountSecurityConfigs
import com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig.AccountSecurityEndpoints

internal interface AccountSecurityFirebaseRemoteConfigProvider {
    val isEnabled: Boolean
    fun getConfigs(): AccountSecurityConfigs
    fun getEndpoints(): AccountSecurityEndpoints
}
