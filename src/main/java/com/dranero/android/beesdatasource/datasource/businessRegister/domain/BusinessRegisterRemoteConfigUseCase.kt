/*
 * Shields callers from repository failures: each getter runs the matching repository call inside
 * runCatching and returns its result, or null when that call throws.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.domain

import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterConfigs
import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterEndpoints
import com.dranero.android.beesdatasource.datasource.businessRegister.repository.BusinessRegisterRepository

class BusinessRegisterRemoteConfigUseCase(
    private val businessRegisterRepository: BusinessRegisterRepository
) {
    /**
     * runCatching catches any Throwable, and the failure itself is dropped rather than logged or
     * rethrown.
     */
    fun getConfigs(): BusinessRegisterConfigs? = runCatching {
        businessRegisterRepository.getConfigs()
    }.getOrNull()

    fun getEndpoints(): BusinessRegisterEndpoints? = runCatching {
        businessRegisterRepository.getEndpoints()
    }.getOrNull()
}
