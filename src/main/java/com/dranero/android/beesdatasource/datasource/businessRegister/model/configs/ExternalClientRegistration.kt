package com.dranero.android.beesdatasource.datasource.businessRegister.model.configs

import unnamed.SerializedName2

/**
 * Because this is a data class, two instances with equal isEnabled and externalUrl compare equal.
 */
data class ExternalClientRegistration (
    @SerializedName2("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName2("externalUrl")
    val externalUrl: String = ""
)
