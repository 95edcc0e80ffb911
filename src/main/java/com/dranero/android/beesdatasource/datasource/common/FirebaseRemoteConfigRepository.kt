package com.dranero.android.beesdatasource.datasource.common

/**
 * A module's remote-config configs and endpoints.
 */
interface FirebaseRemoteConfigRepository<ConfigsType : Configs, EndpointsType : Endpoints> {
    fun getConfigs(): ConfigsType
    fun getEndpoints(): EndpointsType
}
