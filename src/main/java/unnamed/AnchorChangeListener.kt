package unnamed

/**
 * Functional interface, so a lambda can be passed wherever a listener is expected.
 */
internal fun interface AnchorChangeListener<T> {

    /**
     * Called when the anchors change, with the target value and anchors from before the change
     * and the new anchors.
     */
    fun onAnchorsChanged(
        previousTargetValue: T,
        previousAnchors: Map<T, Float>,
        newAnchors: Map<T, Float>,
    )
}
