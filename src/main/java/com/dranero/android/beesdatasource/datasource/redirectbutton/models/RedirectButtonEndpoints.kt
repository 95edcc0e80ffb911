package com.dranero.android.beesdatasource.datasource.redirectbutton.models

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * [redirectPath]: the page that the signed URL opens.
 */
data class RedirectButtonEndpoints(
    @SerializedName("redirectPath") val redirectPath: String? = null
) : Endpoints
