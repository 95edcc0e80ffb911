package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user row, with the current account (columns account_*) and the current multi-contract
 * account (columns mc_*) kept inside it.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "id") val userId: String,
    @ColumnInfo(name = "email") val email: String? = null,
    @ColumnInfo(name = "phone") val phone: String? = null,
    @ColumnInfo(name = "name") val name: String? = null,
    @ColumnInfo(name = "first_name") val firstName: String? = null,
    @ColumnInfo(name = "last_name") val lastName: String? = null,
    @ColumnInfo(name = "username") val username: String? = null,
    @ColumnInfo(name = "country") val country: String? = null,
    @ColumnInfo(name = "accountIds") val accountIds: List<String>? = null,
    @Embedded(prefix = "account_") val currentAccount: AccountEntity? = null,
    @Embedded(prefix = "mc_") val currentMultiContractAccount: MultiContractAccountEntity? = null
)
