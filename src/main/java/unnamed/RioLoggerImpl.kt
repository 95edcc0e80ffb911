package unnamed

/**
 * Logs a parsing failure as an event with its fields; a reported one also as an error.
 */
class RioLoggerImpl(
    private val analyticsLogger: AnalyticsLogger
) : RioLogger {

    override fun log(logData: NullFieldsLogData) {
        analyticsLogger.logEvent(
            logData.tag,
            mapOf(
                "accountId" to logData.accountId,
                "itemId" to logData.itemId,
                "parameter" to logData.parameter
            )
        )
    }

    override fun report(logData: NullFieldsLogData) {
        log(logData)
        analyticsLogger.logError(logData.tag, logData.messageException, null)
    }
}
