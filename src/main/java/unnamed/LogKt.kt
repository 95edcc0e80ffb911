package unnamed

/**
 * Logs [message] together with [exception] at error priority (6) when the logger's level allows it.
 *
 * @param message The error message to log.
 * @param exception The throwable to log.
 */
fun Logger2.logError(
    message: String?,
    exception: Throwable?
) {
    // Logs only when the threshold is 6 or lower. A logger set to 7 drops the message.
    if (level <= 6) {
        error(message, 6, null, exception)
    }
}
