package com.dranero.android.deals.segment.model

/**
 * How a deal was removed from the cart, as the deals' Segment events name it ([type]).
 */
enum class RemoveMethod(val type: String) {
    RemoveButton("Remove Button"),
}
