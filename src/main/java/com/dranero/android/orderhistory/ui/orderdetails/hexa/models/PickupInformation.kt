package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

import com.dranero.android.orderhistory.models.api.v3.Location
import java.util.Date

/**
 * Where and when a pickup order is collected: the place and the window's start and end.
 */
data class PickupInformation(
    val location: Location?,
    val minDate: Date?,
    val maxDate: Date?
)
