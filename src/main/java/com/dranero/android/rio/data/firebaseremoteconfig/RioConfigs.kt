package com.dranero.android.rio.data.firebaseremoteconfig

import unnamed.SerializedName2

/**
 * The flag defaults to null, so a missing key stays distinct from false.
 */
data class RioConfigs(
    @SerializedName2("isHexaDsmEnabled")
    var isHexaDsmEnabled: Boolean? = null
)
