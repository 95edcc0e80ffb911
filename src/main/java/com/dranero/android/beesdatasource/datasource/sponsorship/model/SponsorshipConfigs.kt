package com.dranero.android.beesdatasource.datasource.sponsorship.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/** The domains whose traffic the sponsored-data session does not cover. */
data class SponsorshipConfigs(
    @SerializedName("excludedDomains") val excludedDomains: List<String> = emptyList()
) : Configs
