/*
 * Builds a border stroke state from the supplied colors and focus state. While enabled, the
 * thickness animates over 150 ms between the focused and unfocused values, and the color follows
 * the enabled, error and interaction state.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

@Composable
fun animateBorderStroke(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: BorderColors,
    focusedBorderThickness: Dp,
    unfocusedBorderThickness: Dp
): State<BorderStroke> {
    val focused by interactionSource.collectIsFocusedAsState()
    val targetBorderColor = colors.borderColor(enabled, isError, interactionSource)
    val targetBorderThickness = if (focused) focusedBorderThickness else unfocusedBorderThickness
    // When disabled, the thickness stays at the unfocused value with no animation, so focus
    // changes nothing.
    val animatedBorderThickness =
        if (enabled) {
            animateDpAsState(targetBorderThickness, tween(durationMillis = 150))
        } else rememberUpdatedState(unfocusedBorderThickness)

    return rememberUpdatedState(BorderStroke(animatedBorderThickness.value, SolidColor(targetBorderColor.value))
    )
}
