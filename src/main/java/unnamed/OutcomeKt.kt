package unnamed

/**
 * Returns a success's value, or rethrows the cause held by a failure.
 */
fun <T> Result<T>.unwrapOrThrow(): T {
    return when (this) {
        is Result.Success -> value
        is Result.Failure -> throw cause
    }
}
