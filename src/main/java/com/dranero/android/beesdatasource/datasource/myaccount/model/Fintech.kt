/*
 * Gson model for the fintech section; defaults fill any keys missing from the JSON.
 */
package com.dranero.android.beesdatasource.datasource.myaccount.model

import com.google.gson.annotations.SerializedName

data class Fintech(
    @SerializedName("endpoint")
    val endpoint: String = "",
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false
)
