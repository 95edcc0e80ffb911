package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

/**
 * The unit price a store's catalogue shows: none, or the price per unit of measure.
 */
enum class UnitPricingMeasureType {
    NONE,
    PRICE_PER_UOM
}
