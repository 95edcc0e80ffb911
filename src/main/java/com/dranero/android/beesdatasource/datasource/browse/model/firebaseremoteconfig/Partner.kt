package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * A partner store (vendor) shown beside the main one: its name and vendor as the home's partner
 * sellers show them.
 */
data class Partner(
    @SerializedName("value") val value: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("vendorId") val vendorId: String = ""
)
