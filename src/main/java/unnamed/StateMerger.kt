package unnamed

/**
 * Allows an external agent to modify the given state.
 */
public interface StateMerger {

    public var state: AppState?

    /**
     * Merges the given states. The default implementation returns null.
     *
     * @param previous The previous state.
     * @param current The current state.
     * @param applied The applied state.
     * @return The merged state, or null.
     */

    @JvmSuppressWildcards
    public fun merge(
        previous: AppState,
        current: AppState,
        applied: AppState
    ): AppState? {
        // With this default, no merged state is produced unless an implementation overrides merge.
        return null
    }
}
