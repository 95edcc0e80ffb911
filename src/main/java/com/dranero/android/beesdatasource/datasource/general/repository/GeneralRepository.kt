/*
 * Read access to the configs block of the general remote-config key.
 */
package com.dranero.android.beesdatasource.datasource.general.repository

import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs

interface GeneralRepository {
    fun getConfigs(): GeneralConfigs
}
