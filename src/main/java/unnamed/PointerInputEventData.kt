/*
 * Snapshot of one pointer at an event: uptime, positions, pressure, type, historical changes and
 * scroll delta.
 */
package unnamed

data class PointerInputEventData(
    val id: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset, // Current position
    val down: Boolean, // Down or up?
    val pressure: Float,
    val type: PointerType,
    val issuesEnterExit: Boolean,
    val historical: List<HistoricalChange>,
    val scrollDelta: Offset,
)
