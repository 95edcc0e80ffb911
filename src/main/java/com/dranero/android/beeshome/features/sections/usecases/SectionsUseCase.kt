package com.dranero.android.beeshome.features.sections.usecases

import com.dranero.android.browsecommons.usecases.AccountUseCase
import kotlinx.coroutines.flow.first
import unnamed.AppLogger
import unnamed.CollectionsGroup
import unnamed.MultiContractUseCase
import unnamed.Sections
import unnamed.SectionsRepository

class SectionsUseCase(
    private val sdkLog: AppLogger,
    private val sectionsRepository: SectionsRepository,
    private val accountUseCase: AccountUseCase,
    private val multiContractUseCase: MultiContractUseCase
) {

    /**
     * Returns null on any failure, after logging it, so callers cannot tell "no sections" from an
     * error.
     */
    suspend fun getAllSections(): Sections? {
        return try {
            val countryIsoCode: String = accountUseCase.getCountryIsoCode()
            // A null distribution center id is passed through unchanged.
            val distributionCenterId: String? = accountUseCase.getDistributionCenterId()
            // Only the first emission is used; a flow that completes without emitting throws here
            // and yields null.
            sectionsRepository.fetchSections(
                countryIsoCode = countryIsoCode,
                dcId = distributionCenterId,
                isMultiContract = multiContractUseCase.isMultiContractEnabled()
            ).first()
        } catch (e: Exception) {
            sdkLog.logError(this::class.java.name, e.message, e)
            null
        }
    }

    suspend fun getCollectionsSection(): CollectionsGroup? {
        return try {
            val countryIsoCode: String = accountUseCase.getCountryIsoCode()
            val distributionCenterId: String? = accountUseCase.getDistributionCenterId()
            // Same as getAllSections: first emission only, null on failure.
            sectionsRepository.getCollections(
                countryIsoCode = countryIsoCode,
                dcId = distributionCenterId,
                isMultiContract = multiContractUseCase.isMultiContractEnabled()
            ).first()
        } catch (e: Exception) {
            sdkLog.logError(this::class.java.name, e.message, e)
            null
        }
    }
}
