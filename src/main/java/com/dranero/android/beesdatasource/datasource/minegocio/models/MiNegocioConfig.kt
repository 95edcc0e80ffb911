/*
 * Gson model of the Mi Negocio configs, holding three Boolean flags bound to their JSON keys by
 * SerializedName, and implementing the shared Configs type.
 */
package com.dranero.android.beesdatasource.datasource.minegocio.models

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

data class MiNegocioConfig(
    @SerializedName("shouldFilterByDdc") var shouldFilterByDdc: Boolean,
    @SerializedName("shouldFilterByVendor") var shouldFilterByVendor: Boolean,
    @SerializedName("shouldFilterBySegment") var shouldFilterBySegment: Boolean

) : Configs
