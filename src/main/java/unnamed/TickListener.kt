package unnamed

/**
 * Listener that will be called to do a time observation.
 */
fun interface TickListener : IntrinsicMeasureNode {
    /**
     * Called to do a time observation.
     *
     * @param nanos The time in nanoseconds.
     */
    fun onTick(nanos: Long)
}
