/*
 * Interface for reporting a failure with a tag, a message and its throwable.
 */
package unnamed

interface ErrorReporter {
    fun report(
        tag: String,
        message: String,
        throwable: Throwable,
    )
}
