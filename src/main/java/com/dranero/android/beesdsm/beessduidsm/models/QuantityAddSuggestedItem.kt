package com.dranero.android.beesdsm.beessduidsm.models

/** A suggested quantity of a server-driven quantity add: the button's label and the quantity it sets. */
data class QuantityAddSuggestedItem(
    val label: String = "",
    val value: Int = 0,
)
