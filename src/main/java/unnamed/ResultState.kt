/*
 * Sealed result wrapper whose Success case carries the produced content.
 */
package unnamed

sealed class ResultState<out T> {
    data class Success<out T>(
        val content: T
    ) : ResultState<T>()
}
