/*
 * The stored delivery address, with every part nullable, written to and read from one JSON column
 * by Converters.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract

data class MultiContractDeliveryAddressEntity(
    val address: String?,
    val address2: String?,
    val address3: String?,
    val city: String?,
    val latitude: String?,
    val longitude: String?,
    val state: String?,
    val zipcode: String?
)
