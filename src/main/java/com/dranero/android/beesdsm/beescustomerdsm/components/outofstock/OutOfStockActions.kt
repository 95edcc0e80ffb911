package com.dranero.android.beesdsm.beescustomerdsm.components.outofstock

/**
 * Data class to hold actions for OutOfStock component
 */
public data class OutOfStockActions(
    val outOfStockLink: (() -> Unit)?
)
