/*
 * Pairs a month label with a mutable list of delivery selections.
 */
package com.dranero.android.checkout.entity.deliverycalendar

import com.dranero.android.checkout.entity.DeliverySelection

data class DeliveryWindowMonth(
    val month: String,
    var listOfDates: MutableList<DeliverySelection> = mutableListOf()
)
