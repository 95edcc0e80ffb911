/*
 * Holds the inputs for the add quantifier: quantifier props, button text and state, an optional
 * message and suggestions. A secondary constructor also takes a button test tag, which lives
 * outside the data-class fields.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose

import androidx.annotation.StringRes
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Message
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Suggestion
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps

/**
 * Because buttonId is a var in the primary constructor, changing it changes the results of equals
 * and hashCode.
 */
data class AddQuantifierProps (
    val tapQuantifierProps: TapQuantifierProps = TapQuantifierProps(),
    val buttonText: String = "Add",
    @StringRes val buttonTextRes: Int?  = null,
    val message: Message? = null,
    val buttonState: State = State.DEFAULT,
    val suggestions: List<Suggestion> = emptyList(),
    val suggestionState: State = State.ACTIVE,
    var buttonId: Int? = null
) {
    // Not part of equals/hashCode/toString
    var testTagButton: String? = null

    /**
     * Its addButtonId becomes buttonId. copy() goes through the primary constructor, so copies
     * start with testTagButton null.
     */
    constructor(
        tapQuantifierProps: TapQuantifierProps = TapQuantifierProps(),
        buttonText: String = "Add",
        @StringRes buttonTextRes: Int? = null,
        message: Message? = null,
        buttonState: State = State.DEFAULT,
        suggestions: List<Suggestion> = emptyList(),
        suggestionState: State = State.ACTIVE,
        testTagButton: String? = null,
        addButtonId: Int? = null
    ) : this(
        tapQuantifierProps,
        buttonText,
        buttonTextRes,
        message,
        buttonState,
        suggestions,
        suggestionState,
        addButtonId
    ) {
        this.testTagButton = testTagButton
    }

    /**
     * Returns true for one or more entries, whatever suggestionState holds.
     */
    fun shouldShowSuggestions(): Boolean = suggestions.isNotEmpty()
}
