package com.dranero.android.beesdatasource.datasource.general.model

import com.dranero.android.beesdatasource.datasource.browse.model.StockVisibilityConfigs
import unnamed.SerializedName2

/**
 * Stock visibility stays off by default, with default StockVisibilityConfigs attached.
 */
data class StockVisibility(
    @SerializedName2("enabled")
    var enabled: Boolean = false,

    @SerializedName2("configs")
    var configs: StockVisibilityConfigs = StockVisibilityConfigs()
)
