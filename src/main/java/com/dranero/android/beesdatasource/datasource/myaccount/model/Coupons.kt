/*
 * Gson model for the coupons section; because every property has a default, Kotlin generates a
 * no-argument constructor, so absent JSON keys keep these defaults.
 */
package com.dranero.android.beesdatasource.datasource.myaccount.model

import com.google.gson.annotations.SerializedName

data class Coupons(
    @SerializedName("endpoint")
    val endpoint: String = "",
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("isNativeFlowEnabled")
    val isNativeFlowEnabled: Boolean = false
)
