/*
 * Pairs the stock visibility on/off flag with its StockVisibilityConfigs settings; GeneralConfigs
 * nests it under the stockVisibility key.
 */
package com.dranero.android.beesdatasource.datasource.general.model

import com.dranero.android.beesdatasource.datasource.browse.model.StockVisibilityConfigs
import com.google.gson.annotations.SerializedName

data class StockVisibility(
    @SerializedName("enabled")
    var enabled: Boolean = false,

    @SerializedName("configs")
    var configs: StockVisibilityConfigs = StockVisibilityConfigs()
)
