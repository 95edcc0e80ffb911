package com.dranero.android.browsecommons.segment.model

/**
 * How a product's quantity was edited, as the tracking events name it ([type]).
 */
enum class EditMethod(val type: String) {
    PLUS("Plus Button"),
    MINUS("Minus Button"),
    FREE_FORM("Free Form"),
    ADJUSTED("OOS Auto Adjust"),
}
