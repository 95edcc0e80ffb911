/*
 * Holds latitude and longitude as nullable strings, so callers must parse them before doing
 * arithmetic.
 */
package com.dranero.android.orderhistory.models.api.v3

data class GeoCoordinates(
    val latitude: String?,
    val longitude: String?,
)
