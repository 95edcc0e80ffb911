/*
 * Room row in multi_account holding one account's details, keyed by the account id stored in
 * column id. Only accountId, taxId and displayName are non-null; the rest may be missing.
 * Addresses, store info, licenses, authorization, default vendor and tax ids are plain properties
 * without @Embedded or @Relation. Room can persist them only through a TypeConverter for each
 * type. Timestamps stay as strings and are not parsed here.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.AuthorizationInfoEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.LiquorLicenseEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractBillingAddressEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractDeliveryAddressEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractTaxIdEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.StoreInfoEntity

/**
 * The single primary key keeps accountId unique, so inserting a repeated id conflicts with the
 * existing row.
 */
@Entity(tableName = "multi_account")
data class MultiContractAccountEntity(
    @PrimaryKey @ColumnInfo(name = "id") val accountId: String,
    val taxId: String,
    val displayName: String,
    val legalName: String?,
    val nickname: String?,
    val segment: String?,
    val creatorId: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deliveryAddress: MultiContractDeliveryAddressEntity?,
    val billingAddress: MultiContractBillingAddressEntity?,
    val storeInfo: StoreInfoEntity?,
    val liquorLicense: List<LiquorLicenseEntity>?,
    val authorization: AuthorizationInfoEntity?,
    val defaultVendor: DefaultVendorEntity?,
    val taxIds: List<MultiContractTaxIdEntity>?
)
