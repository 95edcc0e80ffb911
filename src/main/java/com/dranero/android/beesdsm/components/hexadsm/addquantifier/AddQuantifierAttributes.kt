package com.dranero.android.beesdsm.components.hexadsm.addquantifier

import com.dranero.android.beesdsm.components.hexadsm.text.TextProps

/**
 * DEFAULT: only the add button (disabled until a quantity is chosen); ACTIVE: the quantifier is in
 * use; SELECTED: the item is in the cart; DISABLED: nothing takes input.
 */
enum class State { DEFAULT, ACTIVE, SELECTED, DISABLED }

/** MESSAGE: a plain note; WARNING: a note in the error colour. */
enum class Type { MESSAGE, WARNING }

/** A note under the quantifier: plain [text], or [textProps] when it needs formatting. */
data class Message(
    val type: Type = Type.MESSAGE,
    val text: String = "",
    val textProps: TextProps? = null,
) {
    fun shouldShowMessage(): Boolean = text.isNotBlank() || textProps != null
}

/** A suggested quantity and its button label ("+ 6 Un"). */
data class Suggestion(val text: String, val quantity: Int)

/** What the add quantifier reports: quantifier steps and typing, and the add button's tap. */
data class AddQuantifierActions(
    val onValueUp: (Int) -> Unit = {},
    val onValueDown: (Int) -> Unit = {},
    val onValueTyped: (Int) -> Unit = {},
    val onValueChanged: (Int) -> Unit = {},
    val onButtonClicked: (Int) -> Unit = {},
)
