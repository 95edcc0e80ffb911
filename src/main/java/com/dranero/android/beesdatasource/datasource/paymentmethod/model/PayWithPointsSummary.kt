package com.dranero.android.beesdatasource.datasource.paymentmethod.model

/**
 * The points the account can pay an order with.
 */
data class PayWithPointsSummary(val availablePoints: Int? = null)
