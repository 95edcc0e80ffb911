/*
 * A ReadState variant that holds a Throwable as readException.
 */
package unnamed

class ErrorResult<T>(val readException: Throwable) : ReadState<T>()
