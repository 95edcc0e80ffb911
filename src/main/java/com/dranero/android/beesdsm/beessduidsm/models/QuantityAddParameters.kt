package com.dranero.android.beesdsm.beessduidsm.models

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Suggestion
import com.brisafen.sdk.renderui.ui.models.Action

data class QuantityAddParameters(
    val addButtonText: String? = null,
    val disabled: Boolean? = null,
    val start: Int? = null,
    val end: Int? = null,
    val initialValue: Int? = null,
    val isSelected: Boolean? = null,
    val nodeId: String? = null,
    val onAddPressed: Action? = null,
    val onChanged: Action? = null,
    val semanticLabel: String? = null,
    val suggestedItems: List<QuantityAddSuggestedItem>? = null,
    val suggestValue: Int? = null,
    val updateButtonText: String? = null,
    val hType: String? = null,
    val identifier: String? = null,
    val buttonId: Int? = null
) {

    /**
     * Parses and retrieves the initial display quantity. This quantity is set according to the following order:
     * 1. The initialValue attribute
     * 2. The suggestValue attribute
     * 3. Default value (0)
     *
     * @return The initial display quantity to be set.
     */
    fun parseInitialDisplayedQuantity(): Int {
        // An initialValue of 0 counts as unset. For example, initialValue 0 with suggestValue 3
        // gives 3, and both null gives 0. Negative values are kept.
        return initialValue?.takeUnless { it == 0 } ?: suggestValue ?: 0
    }

    /**
     * Parses and retrieves the maximum valid value. Default value: 5.
     *
     * @return The defined maximum value.
     */
    fun parseMaximumValue(): Int {
        return end ?: 5
    }

    /**
     * Parses and retrieves the minimum valid value. Default value: 0.
     *
     * @return The defined minimum value.
     */
    fun parseMinimumValue(): Int {
        // start is not checked against end. For example, start 7 with end unset gives the empty
        // range 7..5.
        return start ?: 0
    }

    /**
     * Parses and retrieves the initial state of apply button. If disabled is set to true, the button starts on Default state.
     * If disabled is false or not set, then the button starts on Selected if isSelected is set to true.
     * If isSelected is false or not set, then the button starts on Default if there is no initial quantity to be set,
     * on Selected if the initial value is positive, otherwise on Active.
     *
     * @return The initial state of apply button.
     */
    fun parseInitialApplyButtonState(): State {
        // Branches are checked in order, so disabled beats isSelected. An initialValue of 0 gives
        // DEFAULT even if suggestValue is set. ACTIVE is reached by a negative initialValue, or by
        // a null one with a nonzero suggestValue such as 2.
        return when {
            disabled == true -> State.DEFAULT
            isSelected == true -> State.SELECTED
            (initialValue == 0) || (initialValue == null && (suggestValue == null || suggestValue == 0)) -> State.DEFAULT
            (initialValue != null && initialValue > 0) -> State.SELECTED
            else -> State.ACTIVE
        }
    }

    /**
     * Parses and retrieves the custom suggestions for top @{link com.dranero.android.beesdsm.components.hexadsm.addquantifier.Suggestion} items.
     *
     * @return The list of Suggestion items.
     */
    fun parseSuggestions(): List<Suggestion> {
        // A null list gives an empty one. Item order and duplicates are kept.
        return suggestedItems?.map { Suggestion(it.label, it.value) } ?: emptyList()
    }

    /**
     * Parses the Quantity Add and returns a IntRange object.
     */
    fun parseValueRange(): IntRange = (parseMinimumValue()..parseMaximumValue())

}
