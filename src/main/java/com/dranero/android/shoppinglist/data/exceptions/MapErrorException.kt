/*
 * Exception whose message shows the rejected type, as "null" or "empty" when absent, followed by
 * the allowed types.
 */
package com.dranero.android.shoppinglist.data.exceptions

class MapErrorException(type: String?, values: String) :
    Exception(invalidTypeErrorMessage(type, values)) {
    companion object {
        private fun invalidTypeErrorMessage(invalidType: String?, values: String): String =
            "Invalid type: ${formatValue(invalidType)}.\nAllowed types are: $values"
    }
}
