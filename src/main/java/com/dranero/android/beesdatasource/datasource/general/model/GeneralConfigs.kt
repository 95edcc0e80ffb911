package com.dranero.android.beesdatasource.datasource.general.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import unnamed.SerializedName2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. Feature flags
 * start false, and stockVisibility starts as a new StockVisibility with enabled false.
 */
data class GeneralConfigs(
    @SerializedName2("hexaDsmEnabled")
    var hexaDsmEnabled: Boolean = false,

    @SerializedName2("variantsEnabled")
    var variantsEnabled: Boolean = false,

    @SerializedName2("isDsmPostMvpBrowseEnabled")
    var isDsmPostMvpBrowseEnabled: Boolean = false,

    @SerializedName2("isHexaDsmPaymentSelectionEnabled")
    var isHexaDsmPaymentSelectionEnabled: Boolean = false,

    @SerializedName2("dropdownIncrementLineLimits")
    var dropdownIncrementLineLimits: Int = 499,

    @SerializedName2("stockVisibility")
    var stockVisibility: StockVisibility = StockVisibility(),

    @SerializedName2("apiResponseTimeout")
    var apiResponseTimeout: Int = 10,

    @SerializedName2("stillLoadingTimeout")
    var stillLoadingTimeout: Int = 3,

    @SerializedName2("gZIPEnabled")
    var gZIPEnabled: Boolean = false
) : Configs
