package com.dranero.android.deals.segment.model

/**
 * A filter category of the deals lists, as the deals' Segment events name it ([type]).
 */
enum class FilterType(val type: String) {
    BRAND("brands"),
}
