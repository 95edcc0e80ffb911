package com.dranero.android.beesdsm.components.hexadsm.collapsiblebutton.actions

/**
 * What a collapsible add button reports: the quantifier's new value after a step up or down or a
 * typed value, the quantity added, and a removal (a step down from the least quantity of an added
 * item). Every callback defaults to a no-op.
 */
data class CollapsibleButtonActions(
    val onValueUp: (Int) -> Unit = {},
    val onValueDown: (Int) -> Unit = {},
    val onValueTyped: (Int) -> Unit = {},
    val onAddClicked: (Int) -> Unit = {},
    val onRemoveClicked: () -> Unit = {},
)
