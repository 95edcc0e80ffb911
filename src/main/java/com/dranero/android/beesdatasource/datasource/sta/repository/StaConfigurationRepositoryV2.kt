/*
 * Repository contract that the single-target use case depends on; getConfigs may return null,
 * while getCountriesList and getEndpoints are declared non-null.
 */
package com.dranero.android.beesdatasource.datasource.sta.repository

import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.dranero.android.beesdatasource.datasource.sta.domain.StaConfigs
import com.dranero.android.beesdatasource.datasource.sta.model.StaEndpoints

interface StaConfigurationRepositoryV2 {

    fun getConfigs(): StaConfigs?

    fun getCountriesList(): List<CountryData>

    fun getEndpoints(): StaEndpoints
}
