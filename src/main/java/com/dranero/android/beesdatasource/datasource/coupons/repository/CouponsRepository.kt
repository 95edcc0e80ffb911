package com.dranero.android.beesdatasource.datasource.coupons.repository

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * The coupons page's settings (remote config `coupons_configuration`): the React page's and the
 * legacy page's addresses, and which of the two the app opens.
 */
interface CouponsRepository {
    val configs: CouponsConfigs
}

data class CouponsConfigs(
    @SerializedName("baseUrl") val baseUrl: String = "",
    @SerializedName("legacyBaseUrl") val legacyBaseUrl: String = "",
    @SerializedName("isHomeMigrated") val isHomeMigrated: Boolean = false
) : Configs

class CouponsEndpoints : Endpoints
