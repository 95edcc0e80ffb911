package com.dranero.android.beesdatasource.datasource.deals.model

/** What is left of a combo's limits: for today and for the month. */
data class AvailableQtyForDisplay(
    val today: Int? = null,
    val month: Int? = null
)
