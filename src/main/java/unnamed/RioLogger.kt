package unnamed

/**
 * Logs the PAR list's parsing failures.
 */
interface RioLogger {
    fun log(logData: NullFieldsLogData)
    fun report(logData: NullFieldsLogData)
}
