/*
 * A liquor license number and expiry, kept as JSON text by Converters.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract

data class LiquorLicenseEntity(val number: String?, val expirationDate: String?)
