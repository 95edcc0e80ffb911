/*
 * Builds a ResumableCallbackImpl and routes a Result to C on success or to c on failure.
 */
package unnamed

fun <T> createCallback(parent: b26? = null): qo1<T> =
    ResumableCallbackImpl(parent)

fun <T> qo1<T>.resumeSafely(result: Result<T>): Boolean {
    val error = result.exceptionOrNull()
    return if (error == null) C(result.getOrThrow()) else c(error)
}
