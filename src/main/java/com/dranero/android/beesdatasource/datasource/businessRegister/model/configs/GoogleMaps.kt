/*
 * Holds a nullable Google Maps toggle that defaults to false.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.model.configs

data class GoogleMaps(
    val isEnabled: Boolean? = false,
)
