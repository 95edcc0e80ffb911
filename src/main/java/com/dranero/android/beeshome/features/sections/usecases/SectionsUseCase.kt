/*
 * Loads all sections, or only the collections section, for the current account and store. Each
 * load reads both ids, using an empty string when one is null, and the multi-contract flag. It
 * then takes the first value the data source's flow emits. Any failure other than cancellation is
 * logged and returns null.
 */
package com.dranero.android.beeshome.features.sections.usecases

import com.dranero.android.browsecommons.usecases.AccountUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import unnamed.AppLogger
import unnamed.CollectionsGroup
import unnamed.MultiContractUseCase
import unnamed.Sections
import unnamed.StoreDataSource

class SectionsUseCase(
    private val sdkLog: AppLogger,
    private val sectionsRepository: StoreDataSource,
    private val accountUseCase: AccountUseCase,
    private val multiContractUseCase: MultiContractUseCase
) {

    suspend fun getAllSections(): Sections? {
        return try {
            val accountId: String = accountUseCase.getAccountId().orEmpty()
            val storeId: String = accountUseCase.getStoreId().orEmpty()
            // first() throws on a flow that completes without emitting, and the catch below turns
            // that into null.
            sectionsRepository.getAllSections(
                accountId = accountId,
                storeId = storeId,
                multiContract = multiContractUseCase.isMultiContractEnabled()
            ).first()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being swallowed by
            // the generic catch.
            throw e
        } catch (e: Exception) {
            sdkLog.error(this::class.java.name, e.message, e)
            null
        }
    }

    /**
     * Works like getAllSections and differs only in the data source call and the result type.
     */
    suspend fun getCollectionsSection(): CollectionsGroup? {
        return try {
            val accountId: String = accountUseCase.getAccountId().orEmpty()
            val storeId: String = accountUseCase.getStoreId().orEmpty()
            sectionsRepository.getCollectionsSection(
                accountId = accountId,
                storeId = storeId,
                multiContract = multiContractUseCase.isMultiContractEnabled()
            ).first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            sdkLog.error(this::class.java.name, e.message, e)
            null
        }
    }
}
