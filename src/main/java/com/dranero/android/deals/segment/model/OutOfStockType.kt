package com.dranero.android.deals.segment.model

/**
 * The kind of out-of-stock alert, as the deals' Segment events name it ([type]).
 */
enum class OutOfStockType(val type: String) {
    Adjusting("Adjusting"),
    Messaging("Messaging"),
}
