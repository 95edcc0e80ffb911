/*
 * Top-level sort and filter remote config object, exposed through the Configs type. A missing
 * "sortFilterOptions" key leaves it null.
 */
package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

data class SortFilterConfigs(
    @SerializedName("sortFilterOptions")
    var sortFilterOptions: SortFilterOptions? = null
) : Configs
