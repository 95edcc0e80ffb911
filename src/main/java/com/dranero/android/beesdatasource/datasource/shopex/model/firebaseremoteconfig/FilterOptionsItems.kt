/*
 * Holds one list's filter settings: an on/off flag and its option strings.
 */
package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing "enabled" key stays false and a missing "options" key
 * stays null.
 */
data class FilterOptionsItems(
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("options")
    var options: List<String>? = null
)
