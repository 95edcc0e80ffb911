package com.dranero.android.crs.model.multicontract

import com.google.gson.annotations.SerializedName

/**
 * A vendor the account buys from, one of the vendors a request can be addressed to.
 */
data class MultiContractVendor(
    @SerializedName("vendorId") val vendorId: String?,
    @SerializedName("name") val name: String?
)
