/*
 * Turns a null-fields report into two analytics calls under the report's tag: an event with
 * accountId, itemId and parameter, then an error with the message that evaluateAndLog built.
 */
package com.dranero.android.beerrecommender.data.fieldschecker

import com.dranero.android.beerrecommender.data.model.fieldschecker.NullFieldsLogData
import unnamed.AnalyticsLogger

class RecommenderLoggerImpl(
    private val analyticsLogger: AnalyticsLogger
) : RecommenderLogger {

    /** Sends the fields as an event, then the failure as an error. */
    override fun logNewRelic(logData: NullFieldsLogData) {
        analyticsLogger.logEvent(
            logData.tag,
            mapOf(
                "accountId" to logData.accountId,
                "itemId" to logData.itemId,
                "parameter" to logData.parameter
            ),
        )
        analyticsLogger.logError(logData.tag, logData.messageException, null)
    }
}
