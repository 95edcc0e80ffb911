/*
 * Read access to the business-register configuration and endpoints, so callers need not depend on
 * the remote-config provider.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.repository

import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterConfigs
import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterEndpoints

interface BusinessRegisterRepository {
    fun getConfigs(): BusinessRegisterConfigs
    fun getEndpoints(): BusinessRegisterEndpoints
}
