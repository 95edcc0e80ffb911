/*
 * Holds a nullable extra-empties discount plus integer extra and total amounts.
 */
package com.dranero.android.orderhistory.models.api.v3

data class EmptiesV3(
    val discountForExtraEmpties: Double?,
    val extraAmount: Int?,
    val totalAmount: Int?,
)
