package com.dranero.android.checkout.entity.pickup

import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate

/**
 * The pickup days of one month, under the month's title.
 */
data class PickupMonth(
    val month: String,
    val listOfDates: List<PickupDate> = emptyList()
)
