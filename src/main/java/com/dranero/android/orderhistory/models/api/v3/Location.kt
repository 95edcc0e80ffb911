package com.dranero.android.orderhistory.models.api.v3

/**
 * A pickup place: its address and where it lies.
 */
data class Location(
    val streetAddress: String?,
    val city: String?,
    val country: String?,
    val neighborhood: String?,
    val state: String?,
    val addressAdditionalInformation: String?,
    val number: String?,
    val zipCode: String?,
    val geoCoordinates: GeoCoordinates?
)
