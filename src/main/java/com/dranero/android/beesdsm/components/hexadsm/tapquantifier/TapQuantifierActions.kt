/*
 * Groups four Int callbacks for quantifier value events, each defaulting to a no-op.
 */
package com.dranero.android.beesdsm.components.hexadsm.tapquantifier

data class TapQuantifierActions(
    val onValueUp: ((Int) -> Unit) = {},
    val onValueDown: ((Int) -> Unit) = {},
    val onValueTyped: ((Int) -> Unit) = {},
    val onValueChanged: ((Int) -> Unit) = {}
)
