/*
 * Exposes wrapping of an AppError through a private helper that calls wrap().
 */
package unnamed

fun AppError.wrapError(): AppError = toWrapped()

private fun AppError.toWrapped(): AppError {
    return wrap()
}
