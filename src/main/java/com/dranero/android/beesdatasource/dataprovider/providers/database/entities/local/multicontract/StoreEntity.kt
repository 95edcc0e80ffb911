package com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract

data class StoreEntity(
    val id: String,
    val vendorId: String?,
    val name: String?,
    val displayName: String?,
    val thumbnailUrl: String?
)
