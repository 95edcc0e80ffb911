package com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.compact

/**
 * The compact out-of-stock mark: whether it explains itself ([isMessaging]), whether the link to
 * similar products shows ([isExpanded]), and whether a replacement is offered ([isReplacement])
 * or the quantity is being adjusted ([isAdjusting]); the card fades its image for either.
 */
public data class OutOfStockCompactProps(
    val isMessaging: Boolean = false,
    val isExpanded: Boolean = false,
    val isReplacement: Boolean? = null,
    val isAdjusting: Boolean? = null,
)
