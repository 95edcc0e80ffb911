/*
 * Gson-mapped configuration whose "zones" JSON field becomes Country entries; the first-version
 * provider parses into this type.
 */
package com.dranero.android.beesdatasource.datasource.sta.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.location.models.sharedpreferences.Country
import com.google.gson.annotations.SerializedName

data class StaConfigs(@SerializedName("zones") val zones: List<Country>) : Configs
