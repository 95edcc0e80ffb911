/*
 * Holds a nullable delivery date, an optional min–max date range defaulting to null, and required
 * min and max day strings.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

import java.util.Date

data class OrderDeliveries(
    val deliveryDate: Date?,
    val minDate: Date? = null,
    val maxDate: Date? = null,
    val minDay: String,
    val maxDay: String
)
