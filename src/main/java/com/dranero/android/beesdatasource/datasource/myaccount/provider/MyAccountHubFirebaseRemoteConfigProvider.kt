/*
 * Gives the account hub's remote-config switch and its configs; it declares no endpoints accessor.
 */
package com.dranero.android.beesdatasource.datasource.myaccount.provider

import com.dranero.android.beesdatasource.datasource.myaccount.model.MyAccountHubConfigs

interface MyAccountHubFirebaseRemoteConfigProvider {
    fun isEnabled(): Boolean
    fun getConfigs(): MyAccountHubConfigs
}
