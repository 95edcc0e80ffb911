package com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact

/**
 * What a compact product card reports: a tap on the card, the quantifier's steps and typed
 * values, an add of a quantity, a tap on "show all offers" and on the out-of-stock link to similar
 * products. Every callback defaults to a no-op.
 */
data class ProductCardCompactActions(
    val onCardClicked: () -> Unit = {},
    val onValueUp: (Int) -> Unit = {},
    val onValueDown: (Int) -> Unit = {},
    val onValueTyped: (Int) -> Unit = {},
    val onAddClicked: (Int) -> Unit = {},
    val onShowAllOffersClicked: () -> Unit = {},
    val onShowSimilarClicked: () -> Unit = {},
)
