/*
 * Holds one non-null click callback that defaults to an empty lambda.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.compact

public data class OutOfStockCompactActions(
    val onShowSimilarClicked: () -> Unit = {}
)
