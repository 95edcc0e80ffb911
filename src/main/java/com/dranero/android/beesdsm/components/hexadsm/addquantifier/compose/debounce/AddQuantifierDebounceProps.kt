/*
 * Immutable settings for the debounced add quantifier: nested tap-quantifier props, the button
 * label as literal text or string resource id, an optional message, button and suggestion states,
 * and suggestions.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.debounce

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Message
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Suggestion
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.debounce.TapQuantifierDebounceProps

data class AddQuantifierDebounceProps(
    val tapQuantifierProps: TapQuantifierDebounceProps = TapQuantifierDebounceProps(),
    val buttonText: String = "Add",
    val buttonTextRes: Int? = null,
    val message: Message? = null,
    val buttonState: State = State.DEFAULT,
    val suggestions: List<Suggestion> = emptyList(),
    val suggestionState: State = State.ACTIVE
) {
    /**
     * Returns true when suggestions has at least one item, and false for the default empty list.
     */
    fun shouldShowSuggestions(): Boolean = suggestions.isNotEmpty()
}
