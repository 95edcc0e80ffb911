/*
 * Routes a pointer input event through hit testing to the pointer handlers under a root layout
 * node. dispatchPointerEvent first turns the raw event into tracked pointer changes. It then
 * hit-tests the changes against the root to record hit paths per pointer id, and hands the event
 * to the coordinates tracker. The result says whether a handler received the event and whether
 * movement was consumed. A processing flag blocks re-entrant dispatch and makes reset do nothing
 * while a dispatch is running.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class HitTestProcessor(
    private val root: LayoutNode
) {
    private val coordinatesTracker = PointerInputEventProcessor(root.coordinates)
    private val pointerEventTracker = PointerTracker()
    private val hitNodes = HitTestNodes<PointerEventHandler>()
    private var processing = false

    fun dispatchPointerEvent(
        pointerEvent: PointerInputEvent,
        positionCalculator: PositionCalculator,
        isInBounds: Boolean
    ): ProcessResult {
        // A nested call returns an all-false result instead of touching the shared trackers
        // mid-dispatch.
        if (processing) return ProcessResult(dispatchedToAPointerInputModifier = false, anyMovementConsumed = false)
        try {
            processing = true
            pointerEventTracker.trackPointers(pointerEvent, positionCalculator).let { event ->
                val changes = event.changes.values
                val pointersInRanges = changes.any { it.isInRange || it.isDown }

                // While any pointer is in range or down, only pressed changes are hit-tested;
                // otherwise every change is.
                changes.forEach { pointerInputChange ->
                    if (pointersInRanges && !pointerInputChange.isPressed) return@forEach

                    root.hitTest(pointerInputChange.position, hitNodes, pointerInputChange.type == PointerKind.Touch)
                    if (!hitNodes.isEmpty()) {
                        coordinatesTracker.updateHitPaths(pointerInputChange.id, hitNodes)
                        // hitNodes is shared by all pointers in the loop, so it is emptied before
                        // the next hit test.
                        hitNodes.clear()
                    }
                }
                coordinatesTracker.cancel()

                val dispatchedToAPointerInputModifier: Boolean =
                    coordinatesTracker.processPointerEvent(
                        event,
                        isInBounds
                    )

                return if (!event.isConsumed) {
                    ProcessResult(
                        dispatchedToAPointerInputModifier = dispatchedToAPointerInputModifier,
                        anyMovementConsumed = changes.any { it.isReleased && it.isConsumed }
                    )
                } else {
                    ProcessResult(
                        dispatchedToAPointerInputModifier = dispatchedToAPointerInputModifier,
                        anyMovementConsumed = false
                    )
                }
            }
        } finally {
            processing = false
        }
    }

    fun reset() {
        if (!processing) {
            pointerEventTracker.clear()
            coordinatesTracker.reset()
        }
    }
}
