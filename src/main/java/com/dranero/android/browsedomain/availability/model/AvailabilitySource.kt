package com.dranero.android.browsedomain.availability.model

/**
 * Where the quantity a shop can still order of an item comes from: the vendor's stock, an
 * enforced limit, or nowhere (no limit).
 */
enum class AvailabilitySource {
    INVENTORY,
    ENFORCEMENT,
    NONE
}
