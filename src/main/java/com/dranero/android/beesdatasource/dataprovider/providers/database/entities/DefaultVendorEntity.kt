/*
 * Plain nullable pair, not a table, held by MultiContractAccountEntity's defaultVendor.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

data class DefaultVendorEntity(val customerAccountId: String? = null, val id: String? = null)
