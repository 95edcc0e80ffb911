/*
 * Holds general feature flags, limits and timeouts read from JSON with Gson; each SerializedName
 * key equals its property name, so renaming a property leaves the JSON key unchanged.
 */
package com.dranero.android.beesdatasource.datasource.general.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin generates a no-argument constructor, which Gson
 * uses, so keys absent from the JSON keep the defaults shown, such as 499 or 10.
 */
data class GeneralConfigs(
    @SerializedName("hexaDsmEnabled")
    var hexaDsmEnabled: Boolean = false,

    @SerializedName("variantsEnabled")
    var variantsEnabled: Boolean = false,

    @SerializedName("isDsmPostMvpBrowseEnabled")
    var isDsmPostMvpBrowseEnabled: Boolean = false,

    @SerializedName("isHexaDsmPaymentSelectionEnabled")
    var isHexaDsmPaymentSelectionEnabled: Boolean = false,

    @SerializedName("dropdownIncrementLineLimits")
    var dropdownIncrementLineLimits: Int = 499,

    @SerializedName("stockVisibility")
    var stockVisibility: StockVisibility = StockVisibility(),

    @SerializedName("apiResponseTimeout")
    var apiResponseTimeout: Int = 10,

    @SerializedName("stillLoadingTimeout")
    var stillLoadingTimeout: Int = 3,

    @SerializedName("gZIPEnabled")
    var gZIPEnabled: Boolean = false
) : Configs
