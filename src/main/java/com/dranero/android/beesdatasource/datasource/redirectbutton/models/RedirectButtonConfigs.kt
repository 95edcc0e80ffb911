/*
 * Remote config configs block for the redirect button; its only content is the cookie settings.
 */
package com.dranero.android.beesdatasource.datasource.redirectbutton.models

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

data class RedirectButtonConfigs(
    @SerializedName("cookies") val cookies: RedirectButtonCookies
) : Configs
