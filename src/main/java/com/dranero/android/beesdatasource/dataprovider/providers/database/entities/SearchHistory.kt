package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

/**
 * Id defaults to 0 and can be left out; term, vendorId, storeId and timestamp must always be
 * given.
 */
data class SearchHistory(val id: Int = 0, val term: String, val vendorId: String, val storeId: String, val timestamp: Long)
