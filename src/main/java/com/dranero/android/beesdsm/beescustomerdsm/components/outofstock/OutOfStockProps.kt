package com.dranero.android.beesdsm.beescustomerdsm.components.outofstock

/**
 * Data class to hold properties for OutOfStock component
 */
public data class OutOfStockProps (
    val isMessaging: Boolean
)
