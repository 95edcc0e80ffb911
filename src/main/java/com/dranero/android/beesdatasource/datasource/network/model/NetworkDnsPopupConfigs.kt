package com.dranero.android.beesdatasource.datasource.network.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/** The page the network-error alert links to. */
data class NetworkDnsPopupConfigs(
    @SerializedName("sapUrl") val sapUrl: String = ""
) : Configs
