package unnamed

/**
 * A [ClockSource] implementation that returns [System.nanoTime].
 */
object SystemClockNanos : ClockSource() {
    /**
     * nanoTime is monotonic and has no wall-clock meaning, so use it only for elapsed intervals.
     */
    override fun now(): Long {
        return System.nanoTime()
    }
}
