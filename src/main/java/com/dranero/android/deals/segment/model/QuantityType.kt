package com.dranero.android.deals.segment.model

/**
 * What a tracked quantity counts, as the deals' Segment events name it ([type]).
 */
enum class QuantityType(val type: String) {
    Cases("Cases"),
}
