/*
 * Gson-mapped configuration whose "zones" JSON field becomes CountryData entries; the V2 provider
 * and repository read this type.
 */
package com.dranero.android.beesdatasource.datasource.sta.domain

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.google.gson.annotations.SerializedName

data class StaConfigs(@SerializedName("zones") val zones: List<CountryData>) : Configs
