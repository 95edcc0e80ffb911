/*
 * Carries an optional available points count, null when not provided.
 */
package com.dranero.android.checkout.entity.paymentmethod

data class PayWithPointsSummary(
    val availablePoints: Int? = null
)
