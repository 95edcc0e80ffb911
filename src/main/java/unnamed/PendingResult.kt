/*
 * A Job whose result can be awaited by suspending, or read as value or error.
 */
package unnamed

interface PendingResult<out T> : Job {
    suspend fun await(): T

    val value: T

    val error: Throwable
}
