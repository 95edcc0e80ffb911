/*
 * Holds a toggle and URL for external client registration; the Gson keys match the property names,
 * and by default it is disabled.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.model.configs

import com.google.gson.annotations.SerializedName

data class ExternalClientRegistration (
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("externalUrl")
    val externalUrl: String = ""
)
