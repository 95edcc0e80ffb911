package unnamed

/**
 * Closes this resource; if [exception] is given, a failure while closing is added to it as suppressed.
 */
fun AutoCloseable?.closeWithSuppressed(exception: Throwable?) {
    if (this == null) return
    if (exception == null) {
        close()
    } else {
        // The close failure is attached to the original exception, which stays the one reported.
        try {
            close()
        } catch (closeException: Throwable) {
            ExceptionsH.addSuppressed(exception, closeException)
        }
    }
}
