package com.dranero.android.beesdatasource.datasource.deeplink

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * The deeplink paths a module registers in its remote-config block.
 */
data class DeeplinkConfigs(
    @SerializedName("deeplinkPaths") val deeplinkPaths: List<String> = emptyList()
) : Configs
