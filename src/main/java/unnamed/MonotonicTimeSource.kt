/*
 * Provides a monotonic time source whose marks count nanoseconds from when this object was first
 * initialized, read with System.nanoTime().
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

internal object MonotonicTimeSource : TimeSource {
    private val startNanos = System.nanoTime()

    override fun markNow(): ValueTimeMark = elapsedNanos()

    fun durationBetween(one: Long, another: Long): Duration = one diffTimeMarks another

    fun elapsedNanos(): ValueTimeMark = ValueTimeMark(nanosSinceStart())

    /**
     * Measured from startNanos, so readings start near zero and never decrease.
     */
    private fun nanosSinceStart() = System.nanoTime() - startNanos

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
