/*
 * Repository view of the single-target-app configuration: its configs and its endpoints, the
 * latter declaring no members.
 */
package com.dranero.android.beesdatasource.datasource.sta.repository

import com.dranero.android.beesdatasource.datasource.sta.model.StaConfigs
import com.dranero.android.beesdatasource.datasource.sta.model.StaEndpoints

interface StaConfigurationRepository {
    fun getConfigs(): StaConfigs
    fun getEndpoints(): StaEndpoints
}
