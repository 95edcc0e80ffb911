package com.dranero.android.beesdatasource.datasource.browse.model

/**
 * How stock limits a product: not at all, by a per-SKU limit, by adjusting the quantity to the
 * stock, or by a message only. [type] is the inventory solution type the services send.
 */
enum class StockControlType(val type: String) {
    NONE("NONE"),
    SKU_LIMIT("SKU_LIMIT"),
    ADJUSTING("ADJUSTING"),
    MESSAGING("MESSAGING")
}
