package com.dranero.android.rio.data.enums

/**
 * How a PAR item's stock limits its quantity: ADJUSTING caps it at the stock, MESSAGING only
 * tells of it (the vendor's inventory solution types).
 */
enum class PARInventorySolutionTypeEnum {
    ADJUSTING,
    MESSAGING
}
