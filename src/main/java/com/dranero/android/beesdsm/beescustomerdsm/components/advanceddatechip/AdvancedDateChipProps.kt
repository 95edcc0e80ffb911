/*
 * Holds the chip's input: the expiry date in yyyy-MM-dd form, the day count and the colour.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip

data class AdvancedDateChipProps(
    val expirationDate: String,
    val daysLeft: Int,
    val color: AdvancedDateChipColorEnum,
)
