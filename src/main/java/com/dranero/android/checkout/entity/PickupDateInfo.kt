package com.dranero.android.checkout.entity

import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate

/**
 * The vendor's pickup place and the days the order can be picked up there.
 */
data class PickupDateInfo(
    val location: Location? = null,
    val pickupDates: List<PickupDate> = emptyList()
)
