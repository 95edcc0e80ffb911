/*
 * State subtype carrying a Throwable as its final exception.
 */
package unnamed

class ErrorState<T>(val finalException: Throwable) : DefaultArgsBase<T>()
