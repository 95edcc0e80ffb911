package com.dranero.android.beesdatasource.datasource.minegocio.repository

import com.dranero.android.beesdatasource.datasource.minegocio.models.MiNegocioConfig
import com.dranero.android.beesdatasource.datasource.minegocio.models.MiNegocioEndpoints

/**
 * Whether the business-insights module is open to an account (by delivery center, segment or
 * vendor), and its settings.
 */
interface MiNegocioRepository {
    fun isMiNegocioEnabled(deliveryCenterId: String, segmentId: String, vendorId: String): Boolean
    fun getConfigs(): MiNegocioConfig
    fun getEndpoints(): MiNegocioEndpoints
}
