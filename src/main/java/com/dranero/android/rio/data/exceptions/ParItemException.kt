/*
 * Builds a multi-line parsing-error message from the tag, account ID, item ID and parameter, and
 * uses it as the exception message. The text is put together in the companion's buildMessage while
 * the superclass constructor runs. When a logger is given, the same text is logged first.
 */
package com.dranero.android.rio.data.exceptions

import unnamed.NullFieldsLogData
import unnamed.RioLogger

class ParItemException(
    tag: String,
    accountId: String,
    itemId: String,
    parameter: String,
    rioLogger: RioLogger? = null,
) : Exception(
    buildMessage(
        tag,
        accountId,
        itemId,
        parameter,
        rioLogger
    )
) {

    companion object {
        private fun buildMessage(
            tag: String,
            accountId: String,
            itemId: String,
            parameter: String,
            rioLogger: RioLogger?
        ): String {
            val stringBuilder = StringBuilder()
            stringBuilder.append("Some parsing error occurring at the $tag:")
            stringBuilder.appendLine()
            stringBuilder.append("- accountId: $accountId")
            stringBuilder.appendLine()
            stringBuilder.append("- itemId: $itemId")
            stringBuilder.appendLine()
            stringBuilder.append("- parameter: $parameter")
            val errorMessage = stringBuilder.trim().toString()

            // Logging happens while the exception is being built, so it occurs even if the
            // exception is never thrown. A null logger skips it.
            rioLogger?.log(
                NullFieldsLogData(
                    tag = tag,
                    accountId = accountId,
                    itemId = itemId,
                    parameter = parameter,
                    messageException = errorMessage
                )
            )

            return errorMessage
        }
    }
}
