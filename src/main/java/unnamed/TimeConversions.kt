/*
 * Converts between milliseconds and nanoseconds and reads a lazily held number as a Long.
 */
package unnamed

object TimeConversions {
    fun getLongValue(state: LazyValue<*>): Long = (state.getValue() as Number).toLong()
    fun readLongValue(state: LazyValue<*>): Long = getLongValue(state)
    fun msToNs(timeMs: Long) = timeMs * 1_000_000L
    /**
     * Rounds up, so 1ns gives 1ms and 1,000,000ns gives exactly 1ms.
     */
    fun nsToMs(timeNs: Long) = (timeNs + 999_999L) / 1_000_000L
    val interruptionHandlingNames = listOf<String>("TransformOriginInterruptionHandling")
}
