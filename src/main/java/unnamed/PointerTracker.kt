/*
 * Turns each raw pointer input event into per-pointer changes that carry both the current and the
 * previous state. The state of pointers that are down is kept in a map between calls, so
 * trackPointers must see events in order, and clear drops that state. A pointer with no stored
 * entry gets its current position and uptime as its previous values and counts as not previously
 * pressed.
 */
package unnamed

internal class PointerTracker {

    /**
     * Holds only pointers whose last event was down; an entry is replaced on each down event and
     * removed on the first event that is not down.
     */
    private val trackedPointers = mutableMapOf<PointerId, TrackedPointer>()

    fun clear() = trackedPointers.clear()

    fun trackPointers(
        pointerInputEvent: PointerInputEvent,
        positionCalculator: PositionCalculator
    ): PointerEventResult {
        // A LinkedHashMap keeps the changes in the order in which the event lists its pointers.
        val changes = LinkedHashMap<PointerId, PointerInputChange>(pointerInputEvent.pointers.size)

        pointerInputEvent.pointers.forEach { pointerData ->
            val trackedPointer = trackedPointers[PointerId(pointerData.id)]

            val previousUptime: Long
            val previousPosition: Offset
            val previousPressed: Boolean

            if (trackedPointer == null) {
                previousPosition = pointerData.position
                previousPressed = false
                previousUptime = pointerData.uptime
            } else {
                // The stored screen position is mapped to local coordinates, so previousPosition
                // is in the same space as position.
                previousPosition = positionCalculator.screenToLocal(trackedPointer.positionOnScreen)
                previousPressed = trackedPointer.down
                previousUptime = trackedPointer.uptime
            }

            val change =
                PointerInputChange(
                    id = pointerData.id,
                    uptimeMillis = pointerData.uptime,
                    position = pointerData.position,
                    pressed = pointerData.isDown,
                    pressure = pointerData.pressure,
                    previousUptimeMillis = previousUptime,
                    previousPosition = previousPosition,
                    previousPressed = previousPressed,
                    isConsumed = false,
                    type = pointerData.type,
                    historical = pointerData.historical,
                    scrollDelta = pointerData.scrollDelta
                )

            changes[PointerId(pointerData.id)] = change

            if (pointerData.isDown) {
                trackedPointers[PointerId(pointerData.id)] =
                    TrackedPointer(
                        uptime = pointerData.uptime,
                        positionOnScreen = pointerData.positionOnScreen,
                        down = pointerData.isDown,
                        type = pointerData.type
                    )
            } else {
                trackedPointers.remove(PointerId(pointerData.id))
            }
        }

        return PointerEventResult(changes, pointerInputEvent)
    }

    /**
     * Last known state of a pointer that is still down.
     */
    class TrackedPointer(val uptime: Long, val positionOnScreen: Long, val down: Boolean, val type: Int)
}
