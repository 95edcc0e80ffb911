package com.dranero.android.beesdatasource.datasource.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * Where a vendor's orders can be picked up, and the coming days (with their hours) they can.
 */
data class PickupDates(
    @SerializedName("location") val location: Location? = null,
    @SerializedName("pickupDates") val pickupDates: List<PickupDate> = emptyList()
)
