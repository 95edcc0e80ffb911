/*
 * One typed tax identifier; Converters stores a list of these as JSON.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract

data class MultiContractTaxIdEntity(val type: String?, val value: String?)
