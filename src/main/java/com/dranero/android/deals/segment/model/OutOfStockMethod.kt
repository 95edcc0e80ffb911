package com.dranero.android.deals.segment.model

/**
 * What raised an out-of-stock alert, as the deals' Segment events name it ([type]).
 */
enum class OutOfStockMethod(val type: String) {
    Screen("Screen"),
    UserInput("User Input"),
}
