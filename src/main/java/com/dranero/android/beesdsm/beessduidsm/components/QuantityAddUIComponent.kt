/*
 * Renders a "quantityAdd" node as an AddQuantifier control and reports quantity changes to the
 * UIDelegate as events. CreateView keeps saveable state for the applied quantity, the quantity
 * before the current change, the displayed quantity and the button state, plus two unsaved values
 * for a typed quantity awaiting its report. Plus, minus and committed values go through
 * onNewValueToDisplay, which updates the display and sends onChanged at once; typed values go
 * through onValueTyped and are sent later by the debounced effect. Pressing the button stores the
 * displayed value as applied and sends onAddPressed, both events first carrying hType, identifier
 * and the new and old quantities.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dranero.android.beesdsm.beessduidsm.extension.addQuantityParameters
import com.dranero.android.beesdsm.beessduidsm.models.QuantityAddParameters
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifier
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

@RegisterComponent(name = "quantityAdd")
class QuantityAddUIComponent(val parameters: QuantityAddParameters) :
    UIComponent<UIDelegate> {
    override val nodeId = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {

        // The quantity last confirmed with the button; null or 0 means nothing applied, which
        // selects the add label and allows the DEFAULT button state.
        val appliedQuantity = rememberSaveable { mutableStateOf<Int?>(parameters.initialValue) }
        // The displayed quantity from before the change being reported, sent as the old quantity
        // in both events.
        val oldQuantity = rememberSaveable { mutableStateOf(null as Int?) }
        val displayedQuantityState = rememberSaveable { mutableStateOf(parameters.parseInitialDisplayedQuantity()) }
        val buttonState = rememberSaveable { mutableStateOf(parameters.parseInitialApplyButtonState()) }
        // Held with remember rather than rememberSaveable, so a typed value still waiting for its
        // debounce is not restored with the saved state.
        var pendingTypedValue by remember {
            mutableStateOf(null as Int?)
        }
        var hasPendingTypedValue by remember {
            mutableStateOf(false)
        }

        // Reports a typed value only after typing has paused for two seconds.
        LaunchedEffect(key1 = pendingTypedValue) {
            snapshotFlow { pendingTypedValue }
                .distinctUntilChanged()
                .filterNotNull()
                .debounce(2000L)
                .collectLatest {
                    // A plus, minus or committed change during the wait clears this flag and sends
                    // its own event, so the stale typed value is not reported again.
                    if (hasPendingTypedValue) {
                        sendOnChangedAction(
                            oldQuantity.value,
                            pendingTypedValue,
                            delegate,
                        )
                    }
                    // Resetting both lets the next keystroke start a new burst and capture a fresh
                    // old quantity.
                    hasPendingTypedValue = false
                    pendingTypedValue = null
                }
        }

        // Uses addButtonText (default "Add") while the applied quantity is null or 0, otherwise
        // updateButtonText (default "Update").
        val applyButtonTextState by remember {
            derivedStateOf {
                mutableStateOf(
                    if (appliedQuantity.value.isNullOrZero())
                        parameters.addButtonText ?: "Add"
                    else
                        parameters.updateButtonText ?: "Update",
                )
            }
        }

        fun onValueTyped(newValue: Int) {
            if (!isValidValue(newValue, displayedQuantityState.value)) {
                return
            }
            pendingTypedValue = newValue

            // The old quantity is captured only on the first keystroke of a burst: from 5, typing
            // 1 then 12 reports old 5, new 12.
            if (!hasPendingTypedValue) {
                hasPendingTypedValue = true
                oldQuantity.value = displayedQuantityState.value
            }

            // The button state is computed from the new value against the applied quantity before
            // the display changes.
            buttonState.value = handleButtonState(newValue, appliedQuantity)
            displayedQuantityState.value = newValue
        }

        fun onNewValueToDisplay(newValue: Int) {
            if (!isValidValue(newValue, displayedQuantityState.value)) {
                return
            }
            // With a typed value pending, oldQuantity already holds the value from before typing,
            // so one event covers both: displayed 3, type 5, then plus gives 6 and sends old 3,
            // new 6.
            if (hasPendingTypedValue.not()) {
                oldQuantity.value = displayedQuantityState.value
            }
            // Clearing the flag stops the debounced effect from sending the typed value
            // afterwards.
            hasPendingTypedValue = false
            buttonState.value = handleButtonState(newValue, appliedQuantity)
            displayedQuantityState.value = newValue
            sendOnChangedAction(oldQuantity.value, newValue, delegate)
        }

        // Disabled turns off typing, plus and minus together; suggestions are always shown as
        // ACTIVE.
        val addQuantifierProps by remember {
            derivedStateOf {
                mutableStateOf(
                    AddQuantifierProps(
                        tapQuantifierProps = TapQuantifierProps(
                            quantity = displayedQuantityState.value,
                            inputEnabled = isInputEnabledByState(),
                            isPlusEnabled = isInputEnabledByState(),
                            isMinusEnabled = isInputEnabledByState(),
                        ),
                        buttonText = applyButtonTextState.value,
                        buttonState = buttonState.value,
                        suggestions = parameters.parseSuggestions(),
                        suggestionState = State.ACTIVE,
                        buttonId = parameters.buttonId
                    ),
                )
            }
        }

        var modifier: Modifier = Modifier
        // A content description is added only when a semantic label is given.
        parameters.semanticLabel?.let {
            modifier = modifier.semantics { contentDescription = it }
        }

        AddQuantifier(
            modifier = modifier,
            props = addQuantifierProps.value,
            actions = AddQuantifierActions(
                onValueUp = { quantityState ->
                    onNewValueToDisplay(quantityState + 1)
                },
                onValueDown = { quantityState ->
                    onNewValueToDisplay(quantityState - 1)
                },
                onValueTyped = {
                    onValueTyped(it)
                },
                // A suggestion's quantity (and a typed value once committed) arrives here.
                onValueChanged = {
                    onNewValueToDisplay(it)
                },
                onButtonClicked = {
                    val newValue = displayedQuantityState.value
                    appliedQuantity.value = newValue
                    buttonState.value = State.SELECTED
                    sentOnAddPressedAction(newValue, oldQuantity, delegate)
                },
            ),
        )
    }

    /**
     * Applied null and quantity 0 gives DEFAULT; applied 3 and quantity 5 or 0 gives ACTIVE;
     * applied 3 and quantity 3 gives SELECTED.
     */
    private fun handleButtonState(quantityState: Int, appliedQuantityState: MutableState<Int?>): State =
        if (quantityState == 0 && appliedQuantityState.value.isNullOrZero()) {
            State.DEFAULT
        } else {
            val appliedValue = appliedQuantityState.value
            if (appliedValue == null || quantityState != appliedValue) {
                State.ACTIVE
            } else {
                State.SELECTED
            }
        }

    private fun isInputEnabledByState(): Boolean {
        // A missing disabled flag leaves the control enabled.
        return parameters.disabled?.let { !it } ?: true
    }

    private fun isValidValue(newValue: Int, currentValue: Int): Boolean {
        val range = parameters.parseValueRange()
        // The range is inclusive, and an unchanged value is rejected so no event fires for it:
        // with range 0..99 and 5 displayed, both 100 and 5 are refused.
        return newValue in range.first..range.last && currentValue != newValue
    }

    internal fun sendOnChangedAction(
        oldQuantity: Int?,
        displayedQuantity: Int?,
        delegate: UIDelegate,
    ) {
        // The onChanged event gets the displayed quantity as new and the prior one as old before
        // going to the delegate; with no onChanged nothing is sent.
        parameters.onChanged?.let {
            it.addQuantityParameters(
                parameters.hType,
                parameters.identifier,
                displayedQuantity,
                oldQuantity,
            )
        }
        parameters.onChanged?.let {
            delegate.onEvent(it)
        }
    }

    internal fun sentOnAddPressedAction(
        appliedQuantity: Int,
        oldQuantity: MutableState<Int?>,
        delegate: UIDelegate,
    ) {
        // Same as onChanged, but with the applied quantity as the new value and sent through
        // onAddPressed.
        parameters.onAddPressed?.let {
            it.addQuantityParameters(
                parameters.hType,
                parameters.identifier,
                appliedQuantity,
                oldQuantity.value,
            )
        }
        parameters.onAddPressed?.let {
            delegate.onEvent(it)
        }
    }

    private fun Int?.isNullOrZero() = this == null || this == 0

}
