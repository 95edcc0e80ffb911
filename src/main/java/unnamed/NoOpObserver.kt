package unnamed

/**
 * [BuildingCallbacks] instance that keeps the interface's default implementations.
 */
object NoOpObserver : BuildingCallbacks
