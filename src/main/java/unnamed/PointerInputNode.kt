/*
 * Base for nodes that receive pointer events. Subclasses handle each event pass and cancellation,
 * and may opt into sharing input with siblings or receiving out-of-bounds events; both are off by
 * default. coordinates starts as null and is the only source for getSize.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.LayoutCoordinates

abstract class PointerInputNode {

    var coordinates: LayoutCoordinates? = null

    // zero size while no coordinates are set
    fun getSize(): IntSize = coordinates?.size ?: IntSize.Zero

    abstract fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize)

    abstract fun onCancel()

    open fun sharesPointerInputWithSiblings(): Boolean = false

    open fun interceptsOutOfBoundsEvents(): Boolean = false
}
