/*
 * A collectable flow that also exposes its current value directly.
 */
package unnamed

interface ReadableState<out T> : CollectableFlow<T> {
    val value: T
}
