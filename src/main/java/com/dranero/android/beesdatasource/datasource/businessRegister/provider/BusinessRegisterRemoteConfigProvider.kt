/*
 * Contract for reading the business-register configuration and its endpoints from remote config,
 * as BusinessRegisterRemoteConfigProviderImpl does.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.provider

import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterConfigs
import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterEndpoints

interface BusinessRegisterRemoteConfigProvider {
    fun getConfigs(): BusinessRegisterConfigs
    fun getEndpoints(): BusinessRegisterEndpoints
}
