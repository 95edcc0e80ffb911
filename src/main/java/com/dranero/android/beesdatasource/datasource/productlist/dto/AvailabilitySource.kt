package com.dranero.android.beesdatasource.datasource.productlist.dto

/** Where an item's available quantity comes from: its inventory, an enforced limit, or nowhere. */
enum class AvailabilitySource {
    INVENTORY,
    ENFORCEMENT,
    NONE
}
