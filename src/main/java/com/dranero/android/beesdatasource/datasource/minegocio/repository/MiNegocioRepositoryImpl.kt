/*
 * Exposes Mi Negocio enablement, configs and endpoints by passing each call unchanged to the
 * remote config provider.
 */
package com.dranero.android.beesdatasource.datasource.minegocio.repository

import com.dranero.android.beesdatasource.datasource.minegocio.models.MiNegocioConfig
import com.dranero.android.beesdatasource.datasource.minegocio.models.MiNegocioEndpoints
import com.dranero.android.beesdatasource.datasource.minegocio.providers.MiNegocioFirebaseRemoteConfigProvider

/**
 * Holds no state of its own, so results reflect whatever the injected provider returns at call
 * time.
 */
class MiNegocioRepositoryImpl(
    private val firebaseRemoteConfigProvider: MiNegocioFirebaseRemoteConfigProvider
) : MiNegocioRepository {

    /**
     * The return type is inferred as the provider's Boolean.
     */
    override fun isMiNegocioEnabled(deliveryCenterId: String, segmentId: String, vendorId: String) =
        firebaseRemoteConfigProvider.isMiNegocioEnabled(deliveryCenterId, segmentId, vendorId)

    override fun getConfigs(): MiNegocioConfig = firebaseRemoteConfigProvider.getConfigs()

    override fun getEndpoints(): MiNegocioEndpoints = firebaseRemoteConfigProvider.getEndpoints()
}
