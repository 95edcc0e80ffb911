/*
 * Gson model of one account entry, whose ids are nullable and stay null when the JSON lacks them.
 */
package com.dranero.android.beesdatasource.datasource.minegocio.models

import com.google.gson.annotations.SerializedName

data class MiNegocioAccount(
    @SerializedName("deliveryCenterId") var deliveryCenterId: String?,
    @SerializedName("vendorId") var vendorId: String?,
    @SerializedName("segmentId") var segmentId: String?

)
