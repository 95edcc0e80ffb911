package com.dranero.android.beesdatasource.datasource.sta.domain

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import unnamed.s3b

/**
 * Parses "zones" as CountryData; the model-package StaConfigs uses Country instead.
 */
data class StaConfigs(@s3b("zones") val zones: List<CountryData>) : Configs
