/*
 * Lists order states, each with the wire string it carries, and finds a state from that string.
 */
package com.dranero.android.crs.model.dynamicforms

enum class OrderStatus(val value: String) {
    CANCELLED("cancelled"),
    CONFIRMED("confirmed"),
    DELIVERED("delivered"),
    DENIED("denied"),
    INVOICED("invoiced"),
    IN_TRANSIT("in_transit"),
    MODIFIED("modified"),
    PARTIAL_DELIVERY("partial_delivery"),
    PENDING("pending"),
    PENDING_CANCELLATION("pending_cancellation"),
    PLACED("placed");

    companion object {
        fun fromValue(value: String): OrderStatus? {
            // The match ignores case, so "In_Transit" gives IN_TRANSIT; an unknown string returns
            // null instead of throwing.
            return values().firstOrNull {
                it.value.lowercase() == value.lowercase()
            }
        }
    }
}
