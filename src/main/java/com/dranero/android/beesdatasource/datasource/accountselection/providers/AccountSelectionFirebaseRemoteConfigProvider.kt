/*
 * Gives the account-selection block's endpoints, which hold the accounts resource, and its
 * configs, which hold the merge-accounts and projection settings.
 */
package com.dranero.android.beesdatasource.datasource.accountselection.providers

import com.dranero.android.beesdatasource.datasource.accountselection.model.AccountSelectionConfigs
import com.dranero.android.beesdatasource.datasource.accountselection.model.AccountSelectionEndpoints

interface AccountSelectionFirebaseRemoteConfigProvider {
    fun getEndpoints(): AccountSelectionEndpoints
    fun getConfigs(): AccountSelectionConfigs
}
