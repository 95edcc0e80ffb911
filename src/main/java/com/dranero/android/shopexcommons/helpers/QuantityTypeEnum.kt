package com.dranero.android.shopexcommons.helpers

/**
 * The unit a quantity is counted in, as the tracking events name it.
 */
enum class QuantityTypeEnum(val type: String) {
    CASES("Cases"),
    PALLETS("Pallets")
}
