/*
 * Carries minimum and maximum delivery dates and day counts plus shipping weekdays, all nullable.
 */
package com.dranero.android.orderhistory.models.api.v3

data class DistributionCenter(
    val maxDate: String?,
    val maxDays: Int?,
    val minDate: String?,
    val minDays: Int?,
    val weekDays: ShippingDays?,
)
