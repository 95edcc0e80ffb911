package com.dranero.android.browsedomain.outofstock.model

/**
 * How stock limits a product in the browse domain: not at all, by a per-SKU limit, by adjusting
 * the quantity to the stock, or by a message only (the data layer's type, by constant name).
 */
enum class StockControlType {
    NONE,
    SKU_LIMIT,
    ADJUSTING,
    MESSAGING
}
