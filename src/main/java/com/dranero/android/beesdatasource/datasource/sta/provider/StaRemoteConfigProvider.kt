/*
 * Declares reading, from remote config, the single-target-app configs and its endpoints, a type
 * with no members.
 */
package com.dranero.android.beesdatasource.datasource.sta.provider

import com.dranero.android.beesdatasource.datasource.sta.model.StaConfigs
import com.dranero.android.beesdatasource.datasource.sta.model.StaEndpoints

interface StaRemoteConfigProvider {
    fun getConfigs(): StaConfigs
    fun getEndpoints(): StaEndpoints
}
