/*
 * Names the seller of a priced cart; both fields default to empty text.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

data class Vendor(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = ""
)
