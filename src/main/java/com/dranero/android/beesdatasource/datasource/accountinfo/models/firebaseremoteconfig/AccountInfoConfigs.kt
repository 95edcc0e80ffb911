/*
 * The account-info remote config. It has a header block whose sales-representative flag defaults
 * to false, and the header itself defaults to null.
 */
package com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

data class AccountInfoConfigs(@SerializedName("header") val header: AccountInfoHeader? = null) : Configs

/**
 * What the account header shows.
 */
data class AccountInfoHeader(
    @SerializedName("featureShowSalesRepresentativeEnabled") val featureShowSalesRepresentativeEnabled: Boolean = false
)
