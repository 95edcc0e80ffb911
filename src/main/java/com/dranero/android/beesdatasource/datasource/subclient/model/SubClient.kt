package com.dranero.android.beesdatasource.datasource.subclient.model

import com.google.gson.annotations.SerializedName

/**
 * A sub-client of an account: a business it may order for, under its own tax id.
 */
data class SubClient(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("taxId") val taxId: String
)

data class SubClients(
    @SerializedName("subClients") val subClients: List<SubClient> = emptyList()
)
