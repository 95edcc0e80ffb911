/*
 * Gson model of the Mi Negocio endpoints, holding a nullable list of account entries read from the
 * JSON key accounts.
 */
package com.dranero.android.beesdatasource.datasource.minegocio.models

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

data class MiNegocioEndpoints(
    @SerializedName("accounts") var accounts: List<MiNegocioAccount>?
) : Endpoints
