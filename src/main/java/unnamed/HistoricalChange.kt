/*
 * Holds one earlier pointer sample: its uptime in milliseconds and its position, printed in short
 * form by toString.
 */
package unnamed

internal class HistoricalChange(
    val uptimeMillis: Long,
    val position: PointerPosition
) {
    override fun toString(): String {
        return "HistoricalChange(uptimeMillis=$uptimeMillis, position=${position.toShortString()})"
    }
}
