/*
 * Forwards null-field log data to the analytics logger, first as an event and then as an error.
 */
package com.dranero.android.shoppinglist.data.fieldschecker

import unnamed.NullFieldsLogData
import unnamed.AnalyticsLogger

internal class ShoppingListLoggerImpl(
    private val sdkLogsDI: AnalyticsLogger
) : ShoppingListLogger {

    override fun logNewRelic(logData: NullFieldsLogData) {
        // The event attributes hold the account, the item and the offending field names under
        // fixed keys.
        sdkLogsDI.logEvent(
            logData.tag,
            mapOf(
                "accountId" to logData.accountId,
                "itemId" to logData.itemId,
                "parameter" to logData.parameter
            ),
        )

        sdkLogsDI.logError(
            logData.tag,
            logData.messageException,
            null
        )
    }
}
