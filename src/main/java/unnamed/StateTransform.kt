/*
 * A functional interface whose update takes a function mapping the current T to a new T.
 */
package unnamed

fun interface StateTransform<T> {

    fun update(transform: (current: T) -> T)
}
