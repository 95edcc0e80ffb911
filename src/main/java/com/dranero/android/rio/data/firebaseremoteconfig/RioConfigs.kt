/*
 * Gson-mapped config flags. isHexaDsmEnabled stays null when the key is absent.
 */
package com.dranero.android.rio.data.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

data class RioConfigs(
    @SerializedName("isHexaDsmEnabled")
    var isHexaDsmEnabled: Boolean? = null
)
