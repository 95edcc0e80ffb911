package com.dranero.android.deals.segment.model

/**
 * How a deal's quantity was edited, as the deals' Segment events name it ([type]).
 */
enum class EditMethod(val type: String) {
    Plus("Plus Button"),
    Minus("Minus Button"),
    FreeForm("Free Form"),
    Adjusted("OOS Auto Adjust"),
}
