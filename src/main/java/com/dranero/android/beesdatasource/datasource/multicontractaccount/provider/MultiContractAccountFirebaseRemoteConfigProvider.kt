/*
 * Gives the multi-contract remote-config key's endpoints and configs, which implementations parse
 * from the key's environment block.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.provider

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig.MultiContractAccountConfigs
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig.MultiContractAccountEndpoints

interface MultiContractAccountFirebaseRemoteConfigProvider {
    fun getEndpoints(): MultiContractAccountEndpoints
    fun getConfigs(): MultiContractAccountConfigs
}
