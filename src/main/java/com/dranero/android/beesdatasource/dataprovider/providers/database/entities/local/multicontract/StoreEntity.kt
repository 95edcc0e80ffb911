/*
 * A store kept inside StoreInfoEntity JSON; only id is required, and configurations defaults to
 * null when absent.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Configurations

data class StoreEntity(
    val id: String,
    val vendorId: String?,
    val name: String?,
    val displayName: String?,
    val thumbnailUrl: String?,
    val configurations: Configurations? = null
)
