/*
 * Gson-mapped sort settings: a switch defaulting to false, an optional default option, and an
 * optional list of option names.
 */
package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

data class SortOptionsItems(
    @SerializedName("enabled") var enabled: Boolean = false,
    @SerializedName("defaultOption") var defaultOption: String? = null,
    @SerializedName("options") var options: List<String>? = null
)
