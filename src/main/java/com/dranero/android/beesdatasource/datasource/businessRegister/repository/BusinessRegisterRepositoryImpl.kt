/*
 * Each getter forwards straight to the remote-config provider with no caching or fallback here, so
 * every call returns what the provider gives at that moment; configs and endpoints are fetched by
 * separate calls.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.repository

import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterConfigs
import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterEndpoints
import com.dranero.android.beesdatasource.datasource.businessRegister.provider.BusinessRegisterRemoteConfigProvider

class BusinessRegisterRepositoryImpl(
    private val businessRegisterRemoteConfigProvider: BusinessRegisterRemoteConfigProvider
) : BusinessRegisterRepository {
    override fun getConfigs(): BusinessRegisterConfigs = businessRegisterRemoteConfigProvider.getConfigs()
    override fun getEndpoints(): BusinessRegisterEndpoints = businessRegisterRemoteConfigProvider.getEndpoints()
}
