package com.dranero.android.checkout.entity.remoteconfig

/**
 * How checkout asks for the empties (returnables) of an order: not at all, or with a checkbox.
 */
enum class EmptiesType {
    NONE,
    CHECKBOX
}
