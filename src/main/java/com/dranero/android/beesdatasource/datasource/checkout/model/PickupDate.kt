package com.dranero.android.beesdatasource.datasource.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A day (ISO date) on which an order can be picked up, and the hours of that day; `selected` marks
 * the day the shopper chose in the pickup-date list.
 */
@Parcelize
data class PickupDate(
    val pickupDate: String = "",
    val businessHour: BusinessHour? = null,
    var selected: Boolean = false
) : Parcelable

/** Opening hours of a pickup day ("HH:mm:ss"). */
@Parcelize
data class BusinessHour(
    val dayOfWeek: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
) : Parcelable
