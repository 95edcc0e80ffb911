package com.dranero.android.rio.data.enums

/**
 * The kind of entry a PAR list holds.
 */
enum class PARItemEnum {
    ITEM
}
