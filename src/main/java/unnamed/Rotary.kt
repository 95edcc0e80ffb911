/*
 * Adds a modifier element that hands rotary scroll events to the given callback, which returns a
 * Boolean.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.rotary.OnRotaryScrollEventElement

fun Modifier.onRotaryScrollEvent(
    onRotaryScrollEvent: (RotaryInputEvent) -> Boolean
): Modifier = then(
    OnRotaryScrollEventElement(
        onRotaryScrollEvent = onRotaryScrollEvent
    )
)
