package com.dranero.android.beesdatasource.datasource.checkout.model

/**
 * A place where an order can be picked up, with the address parts that the checkout shows.
 */
data class Location(
    val name: String = "",
    val streetAddress: String = "",
    val number: String = "",
    val city: String = "",
    val state: String = "",
    val addressAdditionalInformation: String = "",
    val zipCode: String = ""
)
