/*
 * Gson model for the settings section; it reads false when isEnabled is absent.
 */
package com.dranero.android.beesdatasource.datasource.myaccount.model

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false
)
