/*
 * Pairs a value of any type with a Duration.
 */
package unnamed

import kotlin.time.Duration

internal data class TimedValue<T> (val value: T, val duration: Duration)
