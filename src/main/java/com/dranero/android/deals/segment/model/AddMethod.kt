package com.dranero.android.deals.segment.model

/**
 * How a deal was added to the cart, as the deals' Segment events name it ([type]).
 */
enum class AddMethod(val type: String) {
    AddButton("Add Button"),
}
