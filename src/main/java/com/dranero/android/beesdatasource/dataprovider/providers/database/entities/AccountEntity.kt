package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An account row; vendor, liquor license and representatives are kept as JSON text.
 */
@Entity(tableName = "account")
data class AccountEntity(
    @PrimaryKey @ColumnInfo(name = "id") val accountId: String,
    @ColumnInfo(name = "account_name") val name: String? = null,
    @ColumnInfo(name = "customer_account_id") val customerAccountId: String? = null,
    @ColumnInfo(name = "delivery_center_id") val deliveryCenterId: String? = null,
    @ColumnInfo(name = "segment") val segment: String? = null,
    @ColumnInfo(name = "sub_segment") val subSegment: String? = null,
    @ColumnInfo(name = "tax_id") val taxId: String? = null,
    @ColumnInfo(name = "vendor_account_id") val vendorAccountId: String? = null,
    @ColumnInfo(name = "vendor_id") val vendorId: String? = null,
    @ColumnInfo(name = "vendor") val vendor: String? = null,
    @ColumnInfo(name = "liquor_license") val liquorLicense: String? = null,
    @ColumnInfo(name = "sales_representative") val salesRepresentative: String? = null,
    @ColumnInfo(name = "representatives") val representatives: String? = null
)
