package unnamed

/**
 * A failure rethrows its stored cause; a success returns its value.
 */
fun <T> Result4<T>.unwrapOrThrow(): T {
    return when (this) {
        is Result4.Success -> value
        is Result4.Failure -> throw cause
    }
}
