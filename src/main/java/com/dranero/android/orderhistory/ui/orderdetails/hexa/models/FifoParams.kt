/*
 * Pairs an expiration date string with a color held as an enum constant's name, defaulting to
 * DEFAULT_COLOR.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

import com.dranero.android.orderhistory.enums.ExpirationDateColor

data class FifoParams(
    val expirationDate: String,
    val color: String = ExpirationDateColor.DEFAULT_COLOR.name
)
