/*
 * Implements LifecycleCallbacks with no body, so every member keeps its interface default.
 */
package unnamed

class NoOpLifecycleCallbacks : LifecycleCallbacks
