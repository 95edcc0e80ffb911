package com.dranero.android.orderhistory.models.api

/**
 * A part of an order (its items' quantities, its delivery date …) and whether the service lets the
 * customer change it.
 */
data class EditableSections(
    val name: String,
    val value: Boolean
)
