/*
 * Reads the business-insights module's remote-config key: a switch checked against a delivery
 * center, segment and vendor, plus its configs and endpoints.
 */
package com.dranero.android.beesdatasource.datasource.minegocio.providers

import com.dranero.android.beesdatasource.datasource.minegocio.models.MiNegocioConfig
import com.dranero.android.beesdatasource.datasource.minegocio.models.MiNegocioEndpoints

interface MiNegocioFirebaseRemoteConfigProvider {
    fun isMiNegocioEnabled(deliveryCenterId: String, segmentId: String, vendorId: String): Boolean
    fun getConfigs(): MiNegocioConfig
    fun getEndpoints(): MiNegocioEndpoints
}
