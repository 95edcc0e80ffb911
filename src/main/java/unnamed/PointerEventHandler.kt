/*
 * Contract for receiving pointer events per pass with bounds given as a Long, plus cancellation;
 * cancel and child interception default to off.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

internal interface PointerEventHandler : ModifierProvider {
    public fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: Long,
    ): Unit

    public fun isCancelable(): Boolean = false

    public fun onCancel(): Unit

    public fun isInterceptingChildren(): Boolean = false
}
