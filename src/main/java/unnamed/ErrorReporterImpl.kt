package unnamed

/** Reports errors to the app's logs (and through them to crash reports and New Relic). */
class ErrorReporterImpl(private val logger: AnalyticsLogger) : ErrorReporter {
    override fun report(tag: String, message: String, throwable: Throwable) {
        logger.logError(tag, message, throwable)
    }
}
