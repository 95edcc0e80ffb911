/*
 * Shared constants for order history: date patterns for segments, short, long and Spanish
 * displays, a zero price, a toggle name, JSON header names and edit-field keys. RegionalDate
 * groups three display patterns so a region can override them, and each one defaults to the
 * matching English-style constant.
 */
package com.dranero.android.orderhistory.commons.constants

class OrderHistoryConstants {

    companion object {

        const val ORDER_HISTORY_REFERENCE = "OrderHistory"
        const val DATE_FORMAT_FOR_SEGMENT = "yyyy-MM-dd"
        const val DATE_FORMAT_EEEE_MMMM_D = "EEEE, MMMM d"
        const val DATE_FORMAT = "EEEE, MMM d"
        const val PLACEMENT_DATE_FORMAT = "MMMM d"
        const val LONG_DATE_FORMAT = "EEEE, MMMM d, yyyy"
        /**
         * The quoted 'de' is literal text, so this gives, for example, "lunes, 5 de marzo, 2024".
         */
        const val LONG_DATE_FORMAT_ES = "EEEE, d 'de' MMMM, yyyy"
        const val EXPIRATION_DATE_FORMAT = "MMM d, yyyy"
        const val DATE_FORMAT_FOR_EXPIRATION_DATE = "d 'de' MMM 'de' yyyy"
        const val ZERO_PRICE = 0.0
        const val ADD_ITEMS_TOGGLE = "NEW_ITEM"
        const val headerContentType = "Content-Type"
        const val headerApplicationJson = "application/json"
        /**
         * Both the camelCase and the upper-snake spelling of the same key are kept, so a match can
         * be checked against either one.
         */
        val EDIT_ITEMS_QUANTITY = listOf("itemsQuantity", "ITEMS_QUANTITY")
        val EDIT_DELIVERY_DATE = listOf("deliveryDate", "DELIVERY_DATE")

        data class RegionalDate(
            val dateFormat: String = DATE_FORMAT,
            val dateFormatEeeeMmmmD: String = DATE_FORMAT_EEEE_MMMM_D,
            val placementDateFormat: String = PLACEMENT_DATE_FORMAT
        )
    }
}
