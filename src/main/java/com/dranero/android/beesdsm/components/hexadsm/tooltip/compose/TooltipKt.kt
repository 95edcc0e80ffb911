/*
 * Shows a tooltip bubble for an anchor composable. A gesture on the Box that wraps the anchor sets
 * a remembered MutableTransitionState's target to true, which composes a DSMPopup holding the text
 * inside TooltipContent. Dismissing the popup sets the target back to false. The popup reports the
 * position it actually used, and that position picks which side of the bubble gets the gap from
 * the anchor. Null arguments fall back to BOTTOM, PASSIVE and the bz_space_2 dimension.
 */
package com.dranero.android.beesdsm.components.hexadsm.tooltip.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.popup.PopupPosition
import com.dranero.android.beesdsm.components.hexadsm.popup.compose.DSMPopup
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.tooltip.Interaction

@Composable
fun Tooltip(
    text: String? = null,
    popupPosition: PopupPosition? = PopupPosition.BOTTOM,
    interaction: Interaction? = Interaction.PASSIVE,
    padding: Dp? = dimensionResource(R.dimen.bz_space_2),
    anchor: @Composable () -> Unit,
    action: (() -> Unit)? = null
) {
    // The target flips at once on open or dismiss, while currentState only follows when a
    // transition driven by this state settles, so the two can differ during animation.
    val showTooltip = remember { MutableTransitionState(false) }

    val modifier = configTapGesture(Modifier, interaction ?: Interaction.PASSIVE) {
        showTooltip.targetState = true
    }

    Box(
        modifier = modifier
    ) {
        anchor()
        // Stay composed while the hide animation is still running
        if (showTooltip.currentState || showTooltip.targetState) {
            // Keyed on the target, so the action runs once each time the tooltip opens; a repeat
            // gesture while it is already open leaves the key unchanged and does not run it again.
            LaunchedEffect(showTooltip.targetState) {
                if (showTooltip.targetState) action?.invoke()
            }
            val position = popupPosition ?: PopupPosition.BOTTOM
            val paddingVal = padding ?: dimensionResource(R.dimen.bz_space_2)
            // Starts at the requested side and is replaced by whatever DSMPopup reports, so a
            // BOTTOM request that ends up above the anchor pads the bottom instead of the top.
            val currentPosition = remember { mutableStateOf(position) }
            DSMPopup(
                onDismissRequest = { showTooltip.targetState = false },
                popupPosition = position,
                onGetFinalPosition = { currentPosition.value = it }
            ) {
                Box(
                    modifier = configPadding(Modifier, currentPosition.value, paddingVal).testTag("BoxContent")
                ) {
                    TooltipContent(showTooltip) {
                        // A null text is shown as an empty string.
                        Text(
                            text = text ?: "",
                            color = colorResource(R.color.bz_color_interface_foreground_label_primary),
                            style = TextStyle(
                                fontSize = textSizeResource(R.dimen.bz_font_size_2),
                                lineHeight = textSizeResource(R.dimen.bz_font_size_3)
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Puts the gap on the bubble's side facing the anchor: TOP sits above, so it pads the bottom.
 * Corner positions pad two sides, for example TOP_START pads end and bottom. The when has no else
 * branch, so any new PopupPosition needs a case here.
 */
private fun configPadding(
    modifier: Modifier,
    popupPosition: PopupPosition,
    paddingVal: Dp
) = when (popupPosition) {
    PopupPosition.TOP -> modifier.padding(bottom = paddingVal)
    PopupPosition.BOTTOM -> modifier.padding(top = paddingVal)
    PopupPosition.START -> modifier.padding(end = paddingVal)
    PopupPosition.END -> modifier.padding(start = paddingVal)
    PopupPosition.TOP_START,
    PopupPosition.START_TOP -> modifier.padding(end = paddingVal, bottom = paddingVal)
    PopupPosition.BOTTOM_START,
    PopupPosition.START_BOTTOM -> modifier.padding(top = paddingVal, end = paddingVal)
    PopupPosition.TOP_END,
    PopupPosition.END_TOP -> modifier.padding(start = paddingVal, bottom = paddingVal)
    PopupPosition.BOTTOM_END,
    PopupPosition.END_BOTTOM -> modifier.padding(start = paddingVal, top = paddingVal)
}

// Passive tooltips open on long press, the others on a plain tap
private fun configTapGesture(
    modifier: Modifier,
    interaction: Interaction,
    onTapGesture: () -> Unit
): Modifier = if (interaction == Interaction.PASSIVE) {
    modifier.pointerInput(Unit) {
        detectTapGestures(onLongPress = {
            onTapGesture.invoke()
        })
    }
} else {
    // Any interaction other than PASSIVE opens on a single tap.
    modifier.pointerInput(Unit) {
        detectTapGestures(onTap = {
            onTapGesture.invoke()
        })
    }
}
