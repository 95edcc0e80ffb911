package com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/** The date pattern shown for a locale (e.g. "es_AR"). */
data class InvoicesMultiDateFormat(
    @SerializedName("locale") val locale: String = "",
    @SerializedName("dateFormat") val dateFormat: String = ""
)
