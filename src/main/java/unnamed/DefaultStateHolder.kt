package unnamed

/**
 * Holds the default state for the layout.
 */
internal object DefaultStateHolder {
    /**
     * The default state for the layout.
     */
    internal val DEFAULT_STATE = LayoutState()
}
