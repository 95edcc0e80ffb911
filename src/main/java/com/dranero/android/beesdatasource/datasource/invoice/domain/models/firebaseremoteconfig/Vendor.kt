package com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/** A vendor's invoice settings in remote config. */
data class Vendor(
    @SerializedName("vendorId") val vendorId: String = "",
    @SerializedName("hasPocBRFEnabled") val hasPocBRFEnabled: Boolean = false
)
