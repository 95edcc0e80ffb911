/*
 * Contract for the V2 provider: configs may be null, endpoints may not, and the remote key is kept
 * as a shared constant.
 */
package com.dranero.android.beesdatasource.datasource.sta.provider

import com.dranero.android.beesdatasource.datasource.sta.domain.StaConfigs
import com.dranero.android.beesdatasource.datasource.sta.model.StaEndpoints

interface StaRemoteConfigProviderV2 {

    fun getConfigs(): StaConfigs?

    fun getEndpoints(): StaEndpoints

    companion object {
        const val STA_CONFIGURATION_KEY_V2 = "sta_configuration_v2"
    }
}
