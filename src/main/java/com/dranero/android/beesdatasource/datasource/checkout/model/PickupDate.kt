package com.dranero.android.beesdatasource.datasource.checkout.model

/**
 * A day (ISO date) on which an order can be picked up, and the hours of that day.
 */
data class PickupDate(
    val pickupDate: String? = null,
    val businessHour: BusinessHour? = null
)

/** Opening hours of a pickup day ("HH:mm:ss"). */
data class BusinessHour(
    val dayOfWeek: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
)
