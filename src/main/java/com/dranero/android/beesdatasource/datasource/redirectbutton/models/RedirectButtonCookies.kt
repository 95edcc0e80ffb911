package com.dranero.android.beesdatasource.datasource.redirectbutton.models

import com.google.gson.annotations.SerializedName

/**
 * The cookie that the redirect page reads: set for [domain], under [path].
 */
data class RedirectButtonCookies(
    @SerializedName("domain") val domain: String,
    @SerializedName("path") val path: String
)
