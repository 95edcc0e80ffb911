/*
 * Computes the Duration between two nanosecond time-mark readings. A reading of Long.MAX_VALUE or
 * Long.MIN_VALUE is treated as infinite, and a subtraction that would overflow is done in parts
 * instead.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val MILLIS_TO_NANOS = 1_000_000L

private fun subtractDurationNs(value1Ns: Long, value2Ns: Long): Duration {
    val resultNs = value1Ns - value2Ns
    // The plain subtraction did not overflow
    if ((value1Ns xor resultNs) and (value2Ns xor resultNs).inv() >= 0) {
        return resultNs.toDuration(DurationUnit.NANOSECONDS)
    } else {
        // On overflow, each reading is split into whole milliseconds and leftover nanoseconds, and
        // the parts are subtracted separately so neither subtraction can overflow.
        val deltaMs = value1Ns / MILLIS_TO_NANOS - value2Ns / MILLIS_TO_NANOS
        val deltaNs = value1Ns % MILLIS_TO_NANOS - value2Ns % MILLIS_TO_NANOS
        return deltaMs.toDuration(DurationUnit.MILLISECONDS) + deltaNs.toDuration(DurationUnit.NANOSECONDS)
    }
}

internal fun diffTimeMarks(origin1Ns: Long, origin2Ns: Long): Duration {
    // This test is true only for Long.MAX_VALUE and Long.MIN_VALUE (MIN_VALUE - 1 wraps to
    // MAX_VALUE); as days, either value converts to an infinite Duration.
    if ((origin2Ns - 1L or 1L) == Long.MAX_VALUE) {
        return if (origin1Ns != origin2Ns) -origin2Ns.toDuration(DurationUnit.DAYS) else Duration.ZERO
    } else if ((origin1Ns - 1L or 1L) == Long.MAX_VALUE) {
        return origin1Ns.toDuration(DurationUnit.DAYS)
    } else {
        return subtractDurationNs(origin1Ns, origin2Ns)
    }
}
