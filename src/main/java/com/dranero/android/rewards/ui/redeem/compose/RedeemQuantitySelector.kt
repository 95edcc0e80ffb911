/*
 * Renders the redeem quantity control for a combo and turns each plus, minus, typed or applied
 * value into a clamped quantity update. Every path goes through the local updateQuantity, which
 * may ask for a variant change or show an alert, reports an interaction label, then passes the
 * clamped value to onQuantityUpdate. The add/update label and the button state come from comparing
 * the initial and current quantities.
 */
package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifier
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import unnamed.RedeemQuantitySelectorParameters
import com.dranero.android.rewards.R

@Composable
fun RedeemQuantitySelector(
    modifier: Modifier = Modifier,
    parameters: RedeemQuantitySelectorParameters,
    shouldChangeVariant: () -> Unit,
    showAlert: () -> Unit,
    sendToCartNewQuantity: (Int) -> Unit,
    onQuantityUpdate: (Int) -> Unit,
    lastInteraction: (String) -> Unit,
) {
    // A missing stock entry counts as allowed; only an explicit false forces the DEFAULT button
    // state below.
    val isStockAllowed = parameters.comboVO.stock?.isRedeemAllowed ?: true

    val maxValue: Int = parameters.comboVO.maxRedeemLimit
    val boxSize: Int? = parameters.comboVO.maxOrderQuantity

    // A zero initial quantity shows the add label; any other initial quantity shows the update
    // label.
    val label: String = if (parameters.initialQuantity == 0) {
        stringResource(R.string.redeemQuantityAdd)
    } else {
        stringResource(R.string.redeemQuantityUpdate)
    }

    // Clamps the quantity to the redeem limit; reaching the box size asks for a variant change,
    // going over the limit shows an alert and is reported as an automatic adjustment.
    fun updateQuantity(newQuantity: Int, interaction: String? = null) {
        // Negative input, such as minus pressed at zero, clamps to 0.
        val clampedQuantity = newQuantity.coerceIn(0, maxValue)
        // The box-size check runs first, so it wins even over the limit. With maxValue 5 and
        // boxSize 3, input 7 clamps to 5, asks for a variant change, shows no alert and reports
        // the caller's interaction. With no box size, the same 7 clamps to 5, shows the alert and
        // reports Auto Adjust instead.
        val eventTracking = when {
            boxSize != null && clampedQuantity >= boxSize -> {
                shouldChangeVariant()
                null
            }

            newQuantity > maxValue -> {
                showAlert()
                "Auto Adjust"
            }

            else -> null
        }

        (eventTracking ?: interaction)?.let { lastInteraction(it) }
        onQuantityUpdate(clampedQuantity)
    }

    // Remembered so the same lambda is kept across recompositions until a captured input changes;
    // typed values are reported as Free Form.
    val onFreeForm = remember(
        maxValue,
        boxSize,
        shouldChangeVariant,
        showAlert,
        lastInteraction,
        onQuantityUpdate
    ) {
        { newQuantity: Int -> updateQuantity(newQuantity, "Free Form") }
    }

    // Works like onFreeForm but passes no interaction label, so only Auto Adjust can be reported.
    val applyQuantity = remember(
        maxValue,
        boxSize,
        shouldChangeVariant,
        showAlert,
        lastInteraction,
        onQuantityUpdate
    ) {
        { newQuantity: Int -> updateQuantity(newQuantity) }
    }

    // Order matters: missing stock wins first, then an empty cart. Initial 2 with current 3 gives
    // ACTIVE; initial 2 with current 2 gives SELECTED.
    val quantifierState = when {
        !isStockAllowed -> State.DEFAULT
        parameters.initialQuantity == 0 && parameters.currentQuantity == 0 -> State.DEFAULT
        parameters.initialQuantity != parameters.currentQuantity -> State.ACTIVE
        else -> State.SELECTED
    }

    // Plus and minus step from the current quantity. The main button sends the current quantity to
    // the cart unchanged, without going through updateQuantity.
    AddQuantifier(
        modifier,
        AddQuantifierProps(
            TapQuantifierProps(
                quantity = parameters.currentQuantity
            ),
            label,
            buttonState = quantifierState,
        ),
        AddQuantifierActions(
            onValueDown = { updateQuantity(parameters.currentQuantity - 1, "Minus Button") },
            onValueUp = { updateQuantity(parameters.currentQuantity + 1, "Plus Button") },
            onValueTyped = onFreeForm,
            onValueChanged = applyQuantity,
            onButtonClicked = { sendToCartNewQuantity(parameters.currentQuantity) },
        ),
        AddQuantifierStyle(
            tapQuantifierStyle = TapQuantifierStyle(
                width = 128.dp,
            )
        )
    )
}
