/*
 * Room table of past searches, one row per search, tied to a vendor and store.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "search_history")
data class SearchHistory(@PrimaryKey(autoGenerate = true) val id: Int = 0, val term: String, val vendorId: String, val storeId: String, val timestamp: Long)
