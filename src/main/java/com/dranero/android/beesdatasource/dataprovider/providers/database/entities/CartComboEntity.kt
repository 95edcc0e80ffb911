package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A combo that cart lines point at through id_combo.
 */
@Entity(tableName = "cart_combo")
data class CartComboEntity(@PrimaryKey val id: String)
