package unnamed

/** The legacy credit screen's Segment events. */
interface TrackerUseCase {
    fun trackStatementDownload(statementItem: StatementItem)
}
