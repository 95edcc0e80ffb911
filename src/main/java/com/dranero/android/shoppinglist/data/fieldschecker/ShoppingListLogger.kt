/*
 * Contract for sending a null-fields log record through logNewRelic.
 */
package com.dranero.android.shoppinglist.data.fieldschecker

import unnamed.NullFieldsLogData

internal interface ShoppingListLogger {
    fun logNewRelic(logData: NullFieldsLogData)
}
