/*
 * A Places fetch's outcome, either its data or its error; PlacesCache keeps only successes.
 */
package unnamed

sealed class PlacesResult<out T> {
    class Success<out T>(val data: T) : PlacesResult<T>()
    class Error(val throwable: Throwable) : PlacesResult<Nothing>()
}
