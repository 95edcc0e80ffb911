package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * The web page that tobacco products open in.
 */
data class WebViewTobacco(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("url") val url: String? = null
)
