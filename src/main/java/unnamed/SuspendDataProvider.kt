/*
 * Declares a suspending source of data that can be refreshed, validated and transformed.
 */
package unnamed

interface SuspendDataProvider<T> {
    suspend fun refresh()
    suspend fun isDataValid(currentData: T): Boolean
    suspend fun transform(currentData: T): T
}
